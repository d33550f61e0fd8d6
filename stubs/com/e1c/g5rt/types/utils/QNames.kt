// Stand-in for the runtime library (com.e1c.g5rt), which no registry serves.
package com.e1c.g5rt.types.utils

import com.e1c.g5rt.utils.common.Term

import java.io.Serializable

/** A qualified name: namespace and name, each a two-language term. Equal by value. */
data class QNames(val namespace: Term, val name: Term) : Serializable {

    companion object {
        fun create(namespace: Term, name: Term): QNames = QNames(namespace, name)

        /** The same namespace and name in every language. */
        fun create(namespace: CharSequence?, name: CharSequence): QNames =
            QNames(Term.term(namespace, namespace), Term.term(name, name))
    }
}
