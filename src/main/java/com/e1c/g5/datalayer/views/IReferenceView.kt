package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.types.IReferenceType

/** View which generates reference type.  */
interface IReferenceView : INamedView {

    /** Field which stores references with type [referenceType].  */
    val referenceField: IField

    /** Reference type which this view produces.  */
    // TODO протестировать на пустом типдомейне, нулом
    val referenceType: IReferenceType
        get() = referenceField.typeDomain.types.single() as? IReferenceType ?: throw IllegalStateException()
}
