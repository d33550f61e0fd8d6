/*
 * Field of a table view with no default value. Its view getter narrows the stored view back to
 * ITableView, which the constructor's parameter type guarantees.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.views.DefaultFieldValue
import com.e1c.g5.datalayer.views.IIdentityField
import com.e1c.g5.datalayer.views.ITableView

class IdentityField(view: ITableView, data: IdentityFieldData)
	: Field(view, data), IIdentityField {

	override val view: ITableView get() = super.view as ITableView

	override val defaultValue: DefaultFieldValue? get() = null

	override fun toData(): IdentityFieldData = IdentityFieldData(name, nameRu)

	override fun toString() = "IdentityField: $name"
}
