/*
 * A table view's field that adds a default value to the base field. It narrows the owning view to
 * ITableView, turns back into TableFieldData with the same names, type domain and default, and
 * adds the default to base equality and hash, so two fields that differ only in their default are
 * unequal.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.views.DefaultFieldValue
import com.e1c.g5.datalayer.views.ITableField
import com.e1c.g5.datalayer.views.ITableView

class TableField(view: ITableView, data: TableFieldData)
    : Field(view, data), ITableField {

    /**
     * The cast holds because the constructor only accepts an ITableView, which it passes up to
     * Field.
     */
    override val view: ITableView get() = super.view as ITableView

    override val defaultValue: DefaultFieldValue? = data.defaultValue

    override fun toData(): TableFieldData = TableFieldData(name, nameRu, typeDomain, defaultValue)

    override fun toString() = "TableField: $name"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TableField

        if (defaultValue != other.defaultValue) return false

        return true
    }

    /**
     * A null default hashes as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + defaultValue.hashCode()
}
