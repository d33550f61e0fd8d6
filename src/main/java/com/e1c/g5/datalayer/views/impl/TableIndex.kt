package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.views.ITableField
import com.e1c.g5.datalayer.views.ITableIndex
import com.e1c.g5.datalayer.views.ITableView

/**
 * Преобразует индекс таблицы в данные индекса таблицы.
 *
 * @return Данные индекса с именами его полей.
 */
fun ITableIndex.toData(): TableIndexData = TableIndexData(
    name,
    nameRu,
    fields.map { it.name },
    isUnique
)

/**
 * Данные индекса таблицы.
 *
 * @param fieldNames Имена полей индекса.
 */
data class TableIndexData(
    val name: ShortName,
    val nameRu: ShortName,
    val fieldNames: List<ShortName>,
    val isUnique: Boolean
) {
    /** Index over the fields of [view] with these names. */
    fun toIndex(view: ITableView): ITableIndex =
        TableIndex(name, nameRu, fieldNames.map { view.getField(it) as ITableField }, isUnique)
}

data class TableIndex(
    override val name: ShortName,
    override val nameRu: ShortName,
    override val fields: List<ITableField>,
    override val isUnique: Boolean
) : ITableIndex
