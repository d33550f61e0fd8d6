// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.types

/** A runtime type. */
interface G5Type
