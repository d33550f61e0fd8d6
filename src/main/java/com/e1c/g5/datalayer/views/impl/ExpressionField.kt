/*
 * Field variant that also holds the text of an expression. It is built from ExpressionFieldData
 * and converted back to it with toData.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.views.IExpressionField
import com.e1c.g5.datalayer.views.IView

class ExpressionField private constructor(view: IView, data: FieldData, override val expressionText: String) :
	Field(view, data), IExpressionField {

	constructor(view: IView, data: ExpressionFieldData)
		: this(view, data, data.expressionText)

	override fun toData(): ExpressionFieldData = ExpressionFieldData(name, nameRu, typeDomain, expressionText)

	override fun toString() = "ExpressionField: $name"

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The exact class check keeps an ExpressionField from ever equaling a plain Field. On top
		// of the base comparison, the expression texts must also match.
		if (javaClass != other?.javaClass) return false
		if (!super.equals(other)) return false

		other as ExpressionField

		if (expressionText != other.expressionText) return false

		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + expressionText.hashCode()
		return result
	}

}
