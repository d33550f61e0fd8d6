package com.e1c.g5.datalayer.views

/** View of multiple field storage.  */
interface IMultipleFieldView : ITableView {

    /** Owning multiple field  */
    val owningMultipleField: IMultipleField

    /** ID field of owning field view  */
    val containerField: ITableField

    /** Position index in multiple field  */
    val indexField: ITableField

    /** Field which stores `owningMultipleField` values  */
    val itemField: ITableField
}
