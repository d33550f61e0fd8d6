// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.types

/** Decimal number with [precision] digits, [scale] of them after the point. */
data class NumberG5Type(val precision: Int, val scale: Int) : G5Type
