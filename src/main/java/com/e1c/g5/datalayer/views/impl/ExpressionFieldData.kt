/*
 * Holds the plain data of an expression field, which is the base field data plus its expression
 * text, and turns it into an ExpressionField bound to a given view.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IExpressionField
import com.e1c.g5.datalayer.views.IView

open class ExpressionFieldData(name: ShortName, nameRu: ShortName, typeDomain: TypeDomain,
							   val expressionText: String)
	: FieldData(name, nameRu, typeDomain) {

	override fun toField(view: IView): IExpressionField = ExpressionField(view, this)

}
