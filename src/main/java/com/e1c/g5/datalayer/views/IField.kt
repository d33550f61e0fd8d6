package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.IShortNamed
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.impl.FieldData
import com.e1c.g5rt.types.utils.IHaveVisibilityScope
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias
import com.e1c.g5rt.utils.common.Term

import java.io.Serializable

/** Representation of view field.  */
interface IField : IShortNamed, IHaveVisibilityScope, Serializable {

    /** Name without privileged namespace on English  */
    val name: ShortName

    /** Name on Russian  */
    val nameRu: ShortName

    /**  Is ru name set for current scope  */
    fun isNameRuSet(): Boolean = nameRu != name

    /**  Name in [alias].  */
    fun getName(alias: LangAlias): ShortName = when (alias) {
        // There is no else branch, so this when must cover every LangAlias value. Adding an alias
        // stops compilation until a branch exists here and in ITableIndex.getName.
        LangAlias.Russian -> nameRu
        LangAlias.English -> name
    }

    override val qNames: QNames
        get() = QNames.create(
            Term.term<CharSequence>(name.namespace, nameRu.namespace),
            Term.term<CharSequence>(name.namePlain, nameRu.namePlain)
        )

    /** Converts view field to serializable data representation  */
    fun toData(): FieldData

    /** Set of possible types of field values  */
    val typeDomain: TypeDomain

    /** The view which this field belongs to  */
    val view: IView
}
