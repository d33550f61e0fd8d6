package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.ILongNamed
import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5rt.types.utils.IHaveVisibilityScope
import com.e1c.g5rt.types.utils.VisibilityScope

/** Named view.  */
interface INamedView : IView, ILongNamed, IHaveVisibilityScope {

    /**
     * English name; nameRu gives the Russian counterpart for the same view.
     */
    override fun getName(): LongName

    /** Name on Russian  */
    val nameRu: LongName

    override val visibilityScope: VisibilityScope
}
