package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.types.IReferenceType

/** View which generates reference type.  */
interface IReferenceView : INamedView {

    /** Field which stores references with type [referenceType].  */
    val referenceField: IField

    /** Reference type which this view produces.  */
    val referenceType: IReferenceType
        get() = referenceField.typeDomain.types.singleOrNull() as? IReferenceType ?: throw IllegalStateException()
}
