package com.e1c.g5.datalayer.views

/** Defines default value to be set as property default value for view field  */
sealed class DefaultFieldValue {

    /** Hardcoded value reference  */
    class Value(private val computer: () -> Any) :
        DefaultFieldValue() {
        /** Value  */
        fun compute(): Any = computer()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Value

            // Equality runs both lambdas and compares their results, so it ignores which lambda is
            // held and computes again on every call.
            if (computer() != other.computer()) return false

            return true
        }

        override fun hashCode(): Int = computer().hashCode()
    }

    /** Expression source code  */
    data class Expression(val text: String) : DefaultFieldValue() {

        init {
            // Empty or whitespace-only text throws IllegalArgumentException.
            require(!text.isBlank())
        }
    }
}
