package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.misc.createNamespaceAwareRegistry
import com.e1c.g5.datalayer.types.IReferenceType
import com.e1c.g5.datalayer.views.INamedView
import com.e1c.g5.datalayer.views.IReferenceView
import com.e1c.g5.datalayer.views.IViewProvider
import com.e1c.g5rt.types.utils.QNames

/**
 * Provider of a fixed list of views. Names are looked up as field names are: a name without
 * namespace matches in any namespace. A view with an owner is found only for that owner.
 */
class SimpleViewProvider(private val views: List<INamedView>) : IViewProvider {

    private val byName = views.createNamespaceAwareRegistry { view, langAlias -> view.getName(langAlias).toShortName() }

    override fun findView(ownerName: QNames?, name: LongName): List<INamedView> =
        byName.getValue(name.toShortName()).filter { it.ownerName == null || it.ownerName == ownerName }

    override fun findView(type: IReferenceType): IReferenceView? =
        views.filterIsInstance<IReferenceView>().firstOrNull { it.referenceType == type }

    override val allViews: List<INamedView>
        get() = views

    private fun LongName.toShortName() = ShortName.fromParts(namespace, name)
}
