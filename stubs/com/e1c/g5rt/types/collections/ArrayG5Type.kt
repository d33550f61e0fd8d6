// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.types.collections

import com.e1c.g5rt.types.G5Type
import com.e1c.g5rt.types.G5TypeSet

/** Array whose items have the given types; equal by value. */
data class ArrayG5Type(val itemTypes: List<G5TypeSet>) : G5Type {

    companion object {
        fun specialize(itemTypes: Array<G5TypeSet>): ArrayG5Type = ArrayG5Type(itemTypes.toList())
    }
}
