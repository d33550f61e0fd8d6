/*
 * A table view built on NamedView. Once the base view has built its fields and key fields, it
 * splits off the non-key fields, picks out the multiple fields and builds its indices from index
 * data against itself. Equality adds the indices to the base comparison.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.views.IField
import com.e1c.g5.datalayer.views.IMultipleField
import com.e1c.g5.datalayer.views.ITableIndex
import com.e1c.g5.datalayer.views.ITableView
import com.e1c.g5rt.types.utils.VisibilityScope
import com.e1c.g5rt.utils.common.Term

/**
 * Реализация представления таблицы.
 *
 * @constructor Создает представление таблицы [TableView]; индексы строятся по его собственным полям.
 */
open class TableView(
    name: LongName,
    nameRu: LongName,
    ownName: Term?,
    scope: VisibilityScope,
    fieldsData: List<FieldData>,
    keyFieldNames: List<ShortName>,
    indicesData: List<TableIndexData>,
    allowUnknownType: Boolean
) : NamedView(name, nameRu, ownName, scope, fieldsData, keyFieldNames, allowUnknownType), ITableView {

    /**
     * These initializers run after the base constructor has set fields and keyFields. The
     * membership test uses equality, so a field equal to a key field is left out.
     */
    override val nonKeyFields: List<IField> = fields.filter { it !in keyFields }

    override val multipleFields: List<IMultipleField> = fields.filterIsInstance<IMultipleField>()

    /**
     * This view is passed while it is still being built. In the ViewsTest index over Comment, the
     * index holds the view's very own Comment field object.
     */
    override val indices: List<ITableIndex> = indicesData.map { it.toIndex(this) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TableView

        if (indices != other.indices) return false

        return true
    }

    override fun toString(): String = "TableView: $name"

}
