package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.impl.MultipleFieldData

/** Multiple view field  */
interface IMultipleField : IField {

    /** View presenting multiple field storage  */
    val storageView: IMultipleFieldView

    /** Set of possible types of multiple field storage is item types.  */
    val itemTypeDomain: TypeDomain

    /**
     * A multiple field always belongs to a reference view, narrowing IField.view.
     */
    override val view: IReferenceView

    override fun toData(): MultipleFieldData
}
