package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.views.impl.IdentityFieldData

/** Object view identity field  */
interface IIdentityField : ITableField {

    /**
     * Narrows the return type of ITableField.toData to identity field data.
     */
    override fun toData(): IdentityFieldData
}
