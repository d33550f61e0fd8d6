package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.OwnerContext
import com.e1c.g5.datalayer.misc.ShortName

/** Temp tables.  */
interface ITempTableView : INamedView, ITransientTable {

    /** Values of parameters used as [ITableParam.id]  */
    val parameterValues: Map<ShortName, Any>

    /** Names of parameters whose values are dynamic  */
    val parameterNames: Map<ShortName, ShortName>

    /**
     * Null without an owner name; otherwise pairs the owner name with this view's visibility
     * scope.
     */
    override fun getOwnerContext(): OwnerContext? {
        return ownerName?.let { OwnerContext(it, visibilityScope) }
    }
}
