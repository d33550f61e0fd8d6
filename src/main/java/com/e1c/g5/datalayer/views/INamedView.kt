/*
 * Gives a named view an English and a Russian long name, from which it picks a name per language
 * and builds the paired qualified names.
 */
package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.ILongNamed
import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5rt.types.utils.IHaveVisibilityScope
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.types.utils.VisibilityScope
import com.e1c.g5rt.utils.common.LangAlias
import com.e1c.g5rt.utils.common.Term

/** Named view.  */
interface INamedView : IView, ILongNamed, IHaveVisibilityScope {

    override val name: LongName

    /** Name on Russian  */
    val nameRu: LongName

    override fun getName(alias: LangAlias): LongName = when (alias) {
        LangAlias.Russian -> nameRu
        LangAlias.English -> name
    }

    /**
     * Each term pairs the English part with the Russian one, namespace with namespace and name
     * with name.
     */
    override val qNames: QNames
        get() = QNames.create(
            Term.term<CharSequence>(name.namespace, nameRu.namespace),
            Term.term<CharSequence>(name.name, nameRu.name)
        )

    override val visibilityScope: VisibilityScope
}
