// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.utils.common

import java.io.Serializable

/** A text in English and in Russian; either part may be absent. Equal by value. */
data class Term(val en: String?, val ru: String?) : Serializable {

    /** The part in [alias]. */
    fun inLang(alias: LangAlias): String? = when (alias) {
        LangAlias.English -> en
        LangAlias.Russian -> ru
    }

    companion object {
        fun <T : CharSequence> term(en: T?, ru: T?): Term = Term(en?.toString(), ru?.toString())
    }
}
