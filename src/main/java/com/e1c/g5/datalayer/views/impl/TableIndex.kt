package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.views.ITableIndex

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
