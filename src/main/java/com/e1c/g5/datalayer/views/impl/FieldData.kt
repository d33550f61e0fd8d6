/*
 * Plain field description whose nameRu defaults to name. toField binds it to a view, and
 * subclasses override toField to build their own field type.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IField
import com.e1c.g5.datalayer.views.IView

open class FieldData(
	 val name: ShortName,
	 val nameRu: ShortName = name,
	 val typeDomain: TypeDomain
) {
	open fun toField(view: IView): IField = Field(view, this)
}
