package com.e1c.g5.datalayer.misc

/** A query tree refers to what cannot be found; [diagnostic] tells why. */
class TreeSqlValidationException(val diagnostic: String) : RuntimeException(diagnostic)
