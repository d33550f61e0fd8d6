package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias
import com.e1c.g5rt.utils.common.Term

import java.io.Serializable

/** View index.  */
interface ITableIndex : Serializable {

    /** Name without privileged namespace on English  */
    val name: ShortName

    /** Name on Russian  */
    val nameRu: ShortName

    /** True if `nameRu` not equals `name`  */
    fun isNameRuSet(): Boolean = nameRu != name

    /** Name in [alias].  */
    fun getName(alias: LangAlias): ShortName = when (alias) {
        LangAlias.Russian -> nameRu
        LangAlias.English -> name
    }

    /** Q Names  */
    fun getQNames(): QNames = if (isNameRuSet())
        /**
         * With a distinct Russian name, the namespace and the plain name each become a
         * two-language term, English first and Russian second. Otherwise only the English parts
         * are used.
         */
        QNames.create(
            Term.term<CharSequence>(name.namespace, nameRu.namespace),
            Term.term<CharSequence>(name.namePlain, nameRu.namePlain)
        )
    else
        QNames.create(name.namespace, name.namePlain)

    /** Fields which the index is built with  */
    val fields: List<ITableField>

    /** Is index unique  */
    val isUnique: Boolean
}
