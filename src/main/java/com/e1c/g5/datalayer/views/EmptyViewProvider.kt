/*
 * Provides no views: name lookups and the full listing are empty, and type lookup gives null.
 */
package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.types.IReferenceType
import com.e1c.g5rt.types.utils.QNames

object EmptyViewProvider : IViewProvider {

    override fun findView(ownerName: QNames?, name: LongName): List<INamedView> = emptyList()

    /**
     * Returning null makes the inherited getView(type) throw IllegalArgumentException.
     */
    override fun findView(type: IReferenceType): IReferenceView? = null

    override val allViews: List<INamedView>
        get() = emptyList()
}
