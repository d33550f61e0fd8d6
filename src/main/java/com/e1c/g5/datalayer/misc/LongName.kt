package com.e1c.g5.datalayer.misc

import java.io.Serializable

/**
 * Name of a view, of one or two parts: a simple name, or a namespace and a name nested in it.
 */
data class LongName(val namespace: String?, val name: String) : Serializable {

    /** Namespace and name joined by a dot, or the name alone  */
    val fullName: String
        get() = if (namespace == null) name else "$namespace.$name"

    override fun toString(): String = fullName

    companion object
}
