// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.types

/** A set of runtime types, equal by value. */
data class G5TypeSet(val types: Set<G5Type>) : Set<G5Type> by types
