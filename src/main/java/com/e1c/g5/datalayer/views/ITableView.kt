package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.ShortName

/** View which has underlying table.  */
interface ITableView : INamedView {

    /** All fields  */
    override val fields: List<IField>

    /**
     * May return several fields for one name; getField treats more than one as an error.
     */
    override fun findField(name: ShortName): List<IField>

    /** Find field with given name. Asserts name uniqueness in view.  */
    override fun getField(name: ShortName): IField {
        val findResult = findField(name)
        // Unlike IView.getField, both failures raise IllegalArgumentException, and the ambiguous
        // case lists every candidate's full name.
        return when {
            findResult.size == 1 -> findResult.single()
            findResult.isEmpty() -> throw IllegalArgumentException("Field with name $name not found")
            else -> throw IllegalArgumentException(
                "Field name $name is ambiguous, candidates: ${
                    findResult.joinToString { it.name.fullName }
                }"
            )
        }
    }

    /** All non-primary fields  */
    val nonKeyFields: List<IField>

    /** All multiple fields  */
    val multipleFields: List<IMultipleField>

    /** Indices over [fields].  */
    val indices: List<ITableIndex>
}
