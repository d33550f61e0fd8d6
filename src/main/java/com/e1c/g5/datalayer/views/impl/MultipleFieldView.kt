/*
 * Builds and represents the side table that stores the values of one multiple attribute, one row
 * per item. It has three columns. Container is typed like the owning view's reference field, Index
 * is a 9-digit integer, and Item uses the attribute's item type domain. The key is container plus
 * index, so one position in one container is one row. create builds English and Russian view names
 * from the owning view and the attribute. The private constructor hands the column data to
 * TableView, then finds the built fields again by name.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.types.misc.fromParts
import com.e1c.g5.datalayer.types.misc.stdEnName
import com.e1c.g5.datalayer.types.misc.stdRuName
import com.e1c.g5.datalayer.views.IMultipleField
import com.e1c.g5.datalayer.views.IMultipleFieldView
import com.e1c.g5.datalayer.views.ITableField
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.types.utils.VisibilityScope
import com.e1c.g5rt.utils.common.LangAlias

/**
 * Реализация представления таблицы хранения множественного реквизита.
 *
 * @constructor Создает представление таблицы хранения множественного реквизита [MultipleFieldView].
 */
class MultipleFieldView private constructor(
    override val owningMultipleField: IMultipleField,
    viewName: LongName,
    viewNameRu: LongName,
    scope: VisibilityScope,
    containerField: TableFieldData,
    indexField: TableFieldData,
    itemField: TableFieldData,
) : TableView(
    viewName,
    viewNameRu,
    null,
    scope,
    listOf(containerField, indexField, itemField),
    // ключ таблицы хранения: контейнер и индекс
    listOf(containerField.name, indexField.name),
    emptyList(),
    false
), IMultipleFieldView {

    /**
     * These properties resolve the field objects that the TableView constructor built from the
     * three data entries, looked up by their names. Each cast throws if the result is not an
     * ITableField.
     */
    override val containerField: ITableField = getField(containerField.name) as ITableField
    override val indexField: ITableField = getField(indexField.name) as ITableField
    override val itemField: ITableField = getField(itemField.name) as ITableField

    override fun toString(): String = "MultipleFieldView: $name"

    /**
     * Beyond TableView equality, this also requires the same owning multiple field and equal
     * container, index and item fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MultipleFieldView

        if (owningMultipleField != other.owningMultipleField) return false
        if (containerField != other.containerField) return false
        if (indexField != other.indexField) return false
        if (itemField != other.itemField) return false

        return true
    }

    /**
     * Standard column names for the storage table. The English constant is passed as the field
     * name and the Russian one as nameRu.
     */
    companion object {
        private val MULTIPLE_ATTR_CONTAINER_NAME_RU = ShortName.stdRuName("Контейнер")
        private val MULTIPLE_ATTR_CONTAINER_NAME_EN = ShortName.stdEnName("Container")

        private val MULTIPLE_ATTR_INDEX_NAME_RU = ShortName.stdRuName("Индекс")
        private val MULTIPLE_ATTR_INDEX_NAME_EN = ShortName.stdEnName("Index")

        private val MULTIPLE_ATTR_ITEM_NAME_RU = ShortName.stdRuName("Элемент")
        private val MULTIPLE_ATTR_ITEM_NAME_EN = ShortName.stdEnName("Item")

        /**
         * Создать представление таблицы для хранения поля множественного реквизита.
         *
         * @return Представление таблицы для хранения поля множественного реквизита.
         */
        @JvmStatic
        fun create(field: IMultipleField): MultipleFieldView {
            // field.view is typed IReferenceView, which supplies the referenceField whose type
            // domain the Container column copies.
            val owningView = field.view
            // The scope is inherited from the owning view, so the storage table is visible exactly
            // where its owner is.
            return MultipleFieldView(
                owningMultipleField = field,
                viewName = getMultipleAttrViewName(owningView.qNames, field.qNames, LangAlias.English),
                viewNameRu = getMultipleAttrViewName(owningView.qNames, field.qNames, LangAlias.Russian),
                scope = owningView.visibilityScope,
                containerField = TableFieldData(
                    MULTIPLE_ATTR_CONTAINER_NAME_EN,
                    MULTIPLE_ATTR_CONTAINER_NAME_RU,
                    owningView.referenceField.typeDomain,
                    null
                ),
                indexField = TableFieldData(
                    MULTIPLE_ATTR_INDEX_NAME_EN,
                    MULTIPLE_ATTR_INDEX_NAME_RU,
                    TypeDomain.number(9, 0),
                    null
                ),
                itemField = TableFieldData(
                    MULTIPLE_ATTR_ITEM_NAME_EN,
                    MULTIPLE_ATTR_ITEM_NAME_RU,
                    field.itemTypeDomain,
                    null
                )
            )
        }

        /**
         * Получить полное имя представления таблицы для хранения поля множественного реквизита.
         *
         * @param baseViewName Представление, в котором содержится множественный реквизит.
         * @param attrName Полное имя множественного реквизита.
         * @param alias Основной язык.
         * @return Полное имя представления таблицы для хранения поля множественного реквизита.
         */
        private fun getMultipleAttrViewName(baseViewName: QNames, attrName: QNames, alias: LangAlias): LongName {
            // The namespace comes from the owning view alone, and the attribute only adds to the
            // short name. For example, a view named Goods with attribute Colors gives Goods.Colors
            // inside the view's namespace. The caller runs this once per language to fill name and
            // nameRu.
            val namespace = baseViewName.namespace.inLang(alias)
            val name = baseViewName.name.inLang(alias) + '.' + attrName.name.inLang(alias)
            return LongName.fromParts(namespace, name)
        }
    }

}
