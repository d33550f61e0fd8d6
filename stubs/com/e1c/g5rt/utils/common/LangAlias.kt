// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.utils.common

/** Languages that names are given in. */
enum class LangAlias {
    English,
    Russian
}
