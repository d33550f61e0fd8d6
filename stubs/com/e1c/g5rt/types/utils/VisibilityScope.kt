// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.types.utils

import java.io.Serializable

/** Where an object can be seen from; scopes with equal names are equal. */
data class VisibilityScope(val name: String) : Serializable {

    companion object {
        /** Seen from everywhere. */
        val GLOBAL = VisibilityScope("global")
    }
}
