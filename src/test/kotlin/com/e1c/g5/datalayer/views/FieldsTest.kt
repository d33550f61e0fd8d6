/*
 * Checks that each field of the sample view goes to its data form and back with equal value and
 * hash. It checks that a table field's default value takes part in equality, and that identity and
 * multiple fields get the expected type domains. It also checks that default values compute,
 * compare by result and refuse blank expressions.
 */
package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.impl.TableFieldData
import com.e1c.g5rt.types.collections.ArrayG5Type
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class FieldsTest {

    private val view = salesDoc()

    @Test
    fun `each field goes to data and back, and equality follows the data`() {
        for (field in view.fields) {
            val back = field.toData().toField(view)
            assertEquals(field, back)
            assertEquals(field.hashCode(), back.hashCode())
        }
        // In salesDoc, index 3 is Comment, whose default is the expression "0". Rebuilding it with
        // only the default changed to "1" must give an unequal field.
        val comment = view.fields[3] as ITableField
        assertEquals(DefaultFieldValue.Expression("0"), comment.toData().defaultValue)
        val other = TableFieldData(comment.name, comment.nameRu, comment.typeDomain, DefaultFieldValue.Expression("1")).toField(view)
        assertNotEquals(comment, other)
        assertEquals(TypeDomain.intLike(), view.fields[4].typeDomain)
        val tags = view.multipleFields.single()
        // A multiple field's domain is one array type whose item types are its item domain, here
        // number(5, 0).
        assertEquals(TypeDomain(setOf(ArrayG5Type.specialize(arrayOf(tags.itemTypeDomain.typesSet)))), tags.typeDomain)
        assertNotEquals(tags, view.fields[1])
    }

    @Test
    fun `default values compute and compare by result, and expressions are not blank`() {
        val value = DefaultFieldValue.Value { 6 * 7 }
        assertEquals(42, value.compute())
        // The two lambdas are different objects, yet both give 42, so the Values are equal.
        assertEquals(value, DefaultFieldValue.Value { 42 })
        assertNotEquals(value, DefaultFieldValue.Value { 41 })
        // A blank expression is refused when it is built, with IllegalArgumentException.
        assertThrows<IllegalArgumentException> { DefaultFieldValue.Expression(" ") }
    }
}
