@file:JvmName("DoSlowCheck")

package com.e1c.g5.datalayer.misc

/** Turns on self-checks that cost time; off unless set. */
@JvmField
var DO_SLOW_CHECK: Boolean = false
