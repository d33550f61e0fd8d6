/*
 * Field data for a table view that adds an optional default value and builds a TableField from
 * itself for a given view.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.DefaultFieldValue
import com.e1c.g5.datalayer.views.ITableField
import com.e1c.g5.datalayer.views.ITableView
import com.e1c.g5.datalayer.views.IView

/**
 * Данные поля таблицы.
 *
 * @param defaultValue Значение поля по умолчанию.
 *
 * @see TableField
 */
open class TableFieldData(
    name: ShortName,
    nameRu: ShortName,
    typeDomain: TypeDomain,
    val defaultValue: DefaultFieldValue?
) : FieldData(name, nameRu, typeDomain) {

    /**
     * The view must be an ITableView; any other view makes the cast throw ClassCastException.
     */
    override fun toField(view: IView): ITableField = TableField(view as ITableView, this)

}
