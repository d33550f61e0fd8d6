/*
 * Common base for views: each FieldData becomes a field bound to this view, fields are indexed by
 * their name under each language alias, and key field names are resolved to fields after the type
 * check. Equality and hash use the runtime class, fields and key fields.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.misc.createNamespaceAwareRegistry
import com.e1c.g5.datalayer.views.IField
import com.e1c.g5.datalayer.views.IView

/**
 * This is internal implementation, which is not recommended to use
 * Those who works with Views should use [IView] interface instead
 */
abstract class ViewBase internal constructor(
    fieldsData: List<FieldData>, keyFieldNames: List<ShortName> = emptyList(), allowUnknownType: Boolean
) : IView {
    /**
     * Fields get this view before construction ends, so keyFields is still unset while toField
     * runs.
     */
    override val fields: List<IField> = fieldsData.map { it.toField(this) }
    private val byName = fields.createNamespaceAwareRegistry { field, langAlias -> field.getName(langAlias) }

    init {
        if (!allowUnknownType) {
            fieldsData.forEach {
                // An empty types set means an unknown type; it fails construction with
                // IllegalArgumentException unless allowed.
                require(it.typeDomain.typesSet.isNotEmpty()) { "Unknown type not allowed, encountered in field ${it.name}" }
            }
        }
    }

    final override val keyFields: List<IField> = keyFieldNames.map(this::getField)

    override fun findField(name: ShortName): List<IField> = byName.getValue(name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewBase

        if (fields != other.fields) return false
        if (keyFields != other.keyFields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + keyFields.hashCode()
        return result
    }
}
