/*
 * A global-scope view that never fails a field lookup. Declared fields are returned as usual. Any
 * other name yields a new field typed with defaultTypeDomain. Unknown types in the declared fields
 * are not allowed.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IField
import com.e1c.g5.datalayer.views.INoSqlView
import com.e1c.g5rt.types.utils.VisibilityScope

/**
 * Реализация NoSql представления.
 *
 * @constructor Создает NoSql представление [NoSqlView].
 */
class NoSqlView(
    name: LongName,
    nameRu: LongName,
    fieldsData: List<FieldData>,
    keyFieldNames: List<ShortName>,
    override val defaultTypeDomain: TypeDomain
) : NamedView(
    name = name,
    nameRu = nameRu,
    ownName = null,
    scope = VisibilityScope.GLOBAL,
    fieldsData = fieldsData,
    keyFieldNames = keyFieldNames,
    allowUnknownType = false
), INoSqlView {

    /**
     * The result is never empty. Declared matches win; otherwise a single-element list with a
     * generated field is returned.
     */
    override fun findField(name: ShortName): List<IField> {
        val existingFields = super.findField(name)
        if (existingFields.isNotEmpty()) {
            return existingFields
        }

        return createNewField(name)
    }

    /**
     * The field is built on each call, with the name serving as nameRu as well. Its type is
     * defaultTypeDomain.
     */
    private fun createNewField(name: ShortName): List<IField> {
        val newField = FieldData(name, name, defaultTypeDomain).toField(this)
        return listOf(newField)
    }

    /**
     * Adds defaultTypeDomain to NamedView equality. The hash stays name-only from NamedView, which
     * still agrees with this check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NoSqlView

        if (defaultTypeDomain != other.defaultTypeDomain) return false

        return true
    }

    override fun toString(): String = "NoSqlView: $name"

}
