package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.types.TypeDomain

/** View with non relational data storage  */
interface INoSqlView : IExternalView {

    /** default type domain for this view  */
    val defaultTypeDomain: TypeDomain
}
