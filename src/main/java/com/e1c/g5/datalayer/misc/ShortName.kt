package com.e1c.g5.datalayer.misc

import java.io.Serializable

/** Name of a field or an index: a plain name, in a namespace or without one. */
data class ShortName(val namespace: String?, val namePlain: String) : Serializable {

    /** Namespace and plain name joined by a dot, or the plain name alone  */
    val fullName: String
        get() = if (namespace == null) namePlain else "$namespace.$namePlain"

    override fun toString(): String = fullName

    companion object {
        fun fromParts(namespace: String?, name: String): ShortName = ShortName(namespace, name)
    }
}
