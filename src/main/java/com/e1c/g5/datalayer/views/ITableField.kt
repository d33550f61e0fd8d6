package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.views.impl.TableFieldData

/** Field with parent as ITableView.  */
interface ITableField : IField {

    /**
     * Table fields always belong to a table view, narrowing IField.view.
     */
    override val view: ITableView

    /** Default value for field  */
    val defaultValue: DefaultFieldValue?

    override fun toData(): TableFieldData
}
