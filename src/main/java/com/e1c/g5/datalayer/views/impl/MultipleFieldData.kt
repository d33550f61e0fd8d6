package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IMultipleField
import com.e1c.g5.datalayer.views.IReferenceView
import com.e1c.g5.datalayer.views.IView
import com.e1c.g5rt.types.collections.ArrayG5Type

/**
 * Данные поля множественного реквизита.
 *
 * @param name Имя поля.
 * @param nameRu Отображаемое имя поля.
 * @param itemTypeDomain Домен типа элемента множественного реквизита.
 *
 * @see MultipleField
 */
class MultipleFieldData(
    name: ShortName,
    nameRu: ShortName,
    val itemTypeDomain: TypeDomain,
) : FieldData(name, nameRu, TypeDomain(setOf(ArrayG5Type.specialize(arrayOf(itemTypeDomain.typesSet))))) {

    /**
     * The view must be an IReferenceView or the cast throws. The storage table takes its container
     * column type from that view's reference field.
     */
    override fun toField(view: IView): IMultipleField = MultipleField(view as IReferenceView, this)

}
