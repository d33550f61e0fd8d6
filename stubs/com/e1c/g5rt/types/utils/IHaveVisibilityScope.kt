// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.types.utils

/** An object seen within a visibility scope, the global one unless it says otherwise. */
interface IHaveVisibilityScope {

    val visibilityScope: VisibilityScope
        get() = VisibilityScope.GLOBAL
}
