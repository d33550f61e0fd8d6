// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.utils.common.collections

object G5Lists {

    /** The elements of [first], then those of [second]. */
    fun <T> concat(first: List<T>, second: List<T>): List<T> = first + second
}
