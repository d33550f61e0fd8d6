package com.e1c.g5.datalayer.types

import com.e1c.g5rt.types.G5Type
import com.e1c.g5rt.types.G5TypeSet
import com.e1c.g5rt.types.NumberG5Type

/** Set of types that values may have; equal by value. */
data class TypeDomain(val types: Set<G5Type>) {

    /** The same types as a runtime type set  */
    val typesSet: G5TypeSet
        get() = G5TypeSet(types)

    companion object {
        /** Whole numbers as wide as a 64-bit id  */
        fun intLike(): TypeDomain = number(19, 0)

        /** Decimal numbers with [precision] digits, [scale] of them after the point  */
        fun number(precision: Int, scale: Int): TypeDomain = TypeDomain(setOf(NumberG5Type(precision, scale)))
    }
}
