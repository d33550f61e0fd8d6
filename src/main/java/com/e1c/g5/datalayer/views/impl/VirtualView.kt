/*
 * Describes a virtual view: a NamedView built from the given names, scope, field data and key
 * names, with unknown field types never allowed, plus a list of parameters. Two virtual views are
 * equal only if the NamedView comparison holds and their parameter lists match.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.views.IVirtualView
import com.e1c.g5rt.types.utils.VisibilityScope

class VirtualView(
    name: LongName,
    nameRu: LongName,
    scope: VisibilityScope,
    fieldsData: List<FieldData>,
    keyFieldNames: List<ShortName>,
    override val parameters: List<IVirtualView.Parameter>
) : NamedView(name, nameRu, null, scope, fieldsData, keyFieldNames, false), IVirtualView {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VirtualView

        if (parameters != other.parameters) return false

        return true
    }

    override fun toString(): String {
        return "VirtualView: $name"
    }
}
