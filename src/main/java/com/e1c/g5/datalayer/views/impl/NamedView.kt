/*
 * Adds English and Russian long names, an optional own name and a visibility scope to a view.
 * Fields, key field names and the unknown-type flag are passed straight to ViewBase. Equality
 * needs the same class, both names and base equality. The hash uses only the English name.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.views.INamedView
import com.e1c.g5rt.types.utils.VisibilityScope
import com.e1c.g5rt.utils.common.Term

/**
 * Реализация именованного представления.
 *
 * @constructor Создает именованное представление [NamedView].
 */
open class NamedView(
    override val name: LongName,
    override val nameRu: LongName,
    open val ownName: Term?,
    private val scope: VisibilityScope,
    fieldsData: List<FieldData>,
    keyFieldNames: List<ShortName> = emptyList(),
    allowUnknownType: Boolean
) : ViewBase(
    fieldsData = fieldsData,
    keyFieldNames = keyFieldNames,
    allowUnknownType = allowUnknownType
), INamedView {

    override val visibilityScope: VisibilityScope
        get() = scope

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NamedView

        if (name != other.name) return false
        if (nameRu != other.nameRu) return false
        if (!super.equals(other)) return false

        return true
    }

    /**
     * This is final and name-only. Equal views always share a name, so any extra checks that
     * subclasses add to equals keep the hash consistent.
     */
    final override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String = "NamedView: $name"

}
