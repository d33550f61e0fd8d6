/*
 * Basic field bound to a view, created from FieldData and convertible back to it with toData.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IField
import com.e1c.g5.datalayer.views.IView

open class Field private constructor(override val view: IView, override val name: ShortName,
						 override val nameRu: ShortName, override val typeDomain: TypeDomain)
	: IField {

	constructor(view: IView, data: FieldData)
		: this(view, data.name, data.nameRu, data.typeDomain)

	override fun toData() = FieldData(name, nameRu, typeDomain)

	override fun toString() = "Field: $name"

	/**
	 * Equality and hashCode use only name, nameRu and typeDomain, so fields of different views
	 * with matching values are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The javaClass comparison means a subclass instance with identical base values is still
		// unequal to a Field.
		if (javaClass != other?.javaClass) return false

		other as Field

		if (name != other.name) return false
		if (nameRu != other.nameRu) return false
		if (typeDomain != other.typeDomain) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + nameRu.hashCode()
		result = 31 * result + typeDomain.hashCode()
		return result
	}

}
