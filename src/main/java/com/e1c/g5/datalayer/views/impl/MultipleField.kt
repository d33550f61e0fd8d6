/*
 * Represents one multiple-valued attribute of a reference view. The item type domain is kept apart
 * from the field's own type domain, which holds the array type built from it. The storage table
 * for the values is built from this field on first access and then cached. toData turns the field
 * back into MultipleFieldData. Equality and hash extend the base Field ones with the item type
 * domain.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IMultipleField
import com.e1c.g5.datalayer.views.IMultipleFieldView
import com.e1c.g5.datalayer.views.IReferenceView
import kotlin.LazyThreadSafetyMode

/**
 * Реализация поля множественного реквизита.
 *
 * @constructor Создает объект [MultipleField]
 */
class MultipleField private constructor(
    view: IReferenceView,
    data: FieldData,
    override val itemTypeDomain: TypeDomain,
) : Field(view, data), IMultipleField {

    /**
     * @param view Представление, в котором содержится поле.
     * @param data Данные поля.
     */
    constructor(view: IReferenceView, data: MultipleFieldData) : this(view, data, data.itemTypeDomain)

    /**
     * PUBLICATION mode lets several threads run the initializer at once, but all of them then see
     * the first stored result. MultipleFieldView.create reads this field's view, qNames and
     * itemTypeDomain.
     */
    override val storageView: IMultipleFieldView by lazy(LazyThreadSafetyMode.PUBLICATION) {
        return@lazy MultipleFieldView.create(this)
    }

    override val view: IReferenceView
        get() = super.view as IReferenceView

    /**
     * Only the item domain is passed back, because MultipleFieldData rebuilds the array type
     * domain from it.
     */
    override fun toData(): MultipleFieldData = MultipleFieldData(name, nameRu, itemTypeDomain)

    override fun toString(): String = "MultipleField: $name"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MultipleField

        if (itemTypeDomain != other.itemTypeDomain) return false

        return true
    }

    /**
     * Mixes itemTypeDomain in the same way equals compares it, so fields that are equal hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemTypeDomain.hashCode()
        return result
    }

}
