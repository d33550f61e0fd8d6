/*
 * Declares a named view that carries a list of parameters, each identified by a Term name. Value
 * parameters add a type set, a constant flag and a function that produces their default value.
 */
package com.e1c.g5.datalayer.views

import com.e1c.g5rt.types.G5TypeSet
import com.e1c.g5rt.utils.common.Term

interface IVirtualView : INamedView {

	val parameters: List<Parameter>

	sealed class Parameter(val name: Term) {

		class Value(
			 name: Term,
			 val type: G5TypeSet,
			 val isConstant: Boolean,
			 val computer: () -> Any
		) : Parameter(name) {

			/**
			 * Runs the supplied function on every call; the result is not cached here.
			 */
			fun computeDefaultValue(): Any {
				return computer()
			}

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (javaClass != other?.javaClass) return false
				if (!super.equals(other)) return false

				other as Value

				if (type != other.type) return false
				if (isConstant != other.isConstant) return false
				// Both equals and hashCode invoke computer on each call, so two Values are equal
				// only if their computed defaults compare equal at that moment.
				if (computer() != other.computer()) return false

				return true
			}

			override fun hashCode(): Int {
				var result = super.hashCode()
				result = 31 * result + type.hashCode()
				result = 31 * result + isConstant.hashCode()
				result = 31 * result + computer().hashCode()
				return result
			}

			override fun toString(): String {
				return "Value($name)"
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			// An exact class match is required, so a Parameter never equals an instance of a
			// different subclass that has the same name.
			if (javaClass != other?.javaClass) return false

			other as Parameter

			if (name != other.name) return false

			return true
		}

		override fun hashCode(): Int {
			return name.hashCode()
		}

	}

}
