package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.views.impl.ExpressionFieldData

/** Expression view field  */
interface IExpressionField : IField {

    /** Expression text  */
    val expressionText: String

    /**
     * Narrows the return type so callers get expression field data without a cast.
     */
    override fun toData(): ExpressionFieldData
}
