/*
 * Runs a walkthrough that builds two reference views and puts each in its own provider, combined
 * in one compound provider. It prints lookups by English and Russian name and by reference type,
 * then index and field names with full presentations in both languages. It then prints the storage
 * view of the multiple field with its field domains and key. Last, it prints the error for a name
 * that no view has.
 */
package com.e1c.g5.datalayer.views.example

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.IReferenceType
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IField
import com.e1c.g5.datalayer.views.IReferenceView
import com.e1c.g5.datalayer.views.getFullPresentation
import com.e1c.g5.datalayer.views.impl.CompoundViewProvider
import com.e1c.g5.datalayer.views.impl.FieldData
import com.e1c.g5.datalayer.views.impl.MultipleFieldData
import com.e1c.g5.datalayer.views.impl.SimpleViewProvider
import com.e1c.g5.datalayer.views.impl.TableFieldData
import com.e1c.g5.datalayer.views.impl.TableIndexData
import com.e1c.g5.datalayer.views.impl.TableView
import com.e1c.g5rt.types.utils.VisibilityScope
import com.e1c.g5rt.utils.common.LangAlias

/** The caller's reference type: references to records of one view. */
data class RecordType(val viewName: String) : IReferenceType

/** The caller's reference view: a table keyed by its reference field Ref. */
class RecordView(namespace: String, name: String, nameRu: String, fieldsData: List<FieldData>, indicesData: List<TableIndexData>) :
    TableView(
        LongName(namespace, name), LongName(namespace, nameRu), null, VisibilityScope.GLOBAL,
        listOf(TableFieldData(REF, ShortName(null, "Ссылка"), TypeDomain(setOf(RecordType(name))), null)) + fieldsData,
        listOf(REF), indicesData, false
    ), IReferenceView {

    /**
     * Ref is prepended by the constructor, so this lookup always has a field to find.
     */
    override val referenceField: IField
        get() = getField(REF)

    companion object {
        val REF = ShortName(null, "Ref")
    }
}

fun main() {
    val comment = ShortName(null, "Comment")
    // Order gets Ref first, then Comment and Tags, plus a non-unique index over Comment.
    val order = RecordView(
        "sales", "Order", "Заказ",
        listOf(
            TableFieldData(comment, ShortName(null, "Комментарий"), TypeDomain.number(10, 0), null),
            MultipleFieldData(ShortName(null, "Tags"), ShortName(null, "Метки"), TypeDomain.number(5, 0))
        ),
        listOf(TableIndexData(ShortName(null, "ByComment"), ShortName(null, "ПоКомментарию"), listOf(comment), false))
    )
    val client = RecordView("crm", "Client", "Клиент", emptyList(), emptyList())
    // The compound provider searches the provider holding Order and the one holding Client.
    val views = CompoundViewProvider.create(listOf(SimpleViewProvider(listOf(order)), SimpleViewProvider(listOf(client))))

    // With the namespace left out, Order in namespace sales is matched by its plain name alone.
    println("by English name: " + views.getView(LongName(null, "Order")))
    // The Russian name shares the namespace crm, since RecordView uses the one namespace for both
    // languages.
    println("by Russian name: " + views.getView(LongName("crm", "Клиент")))
    // RecordType is a data class, so a fresh RecordType("Client") equals the type in Client's Ref
    // domain.
    println("by reference type: " + views.getView(RecordType("Client")))
    order.indices.forEach { println("index: ${it.name} / ${it.nameRu} on " + it.fields.map { field -> field.name }) }
    for (field in order.fields) {
        println("field: " + field.getFullPresentation(LangAlias.English) + " / " + field.getFullPresentation(LangAlias.Russian))
    }
    // Tags is the only multiple field of Order, so single() finds it.
    val storage = order.multipleFields.single().storageView
    println("storage view: ${storage.name} / ${storage.nameRu}")
    storage.fields.forEach { println("  ${it.name} / ${it.nameRu}: ${it.typeDomain.types}") }
    println("  key: " + storage.keyFields.map { it.name })
    // No view is named Invoice, so getView throws IllegalArgumentException, whose message is
    // printed.
    try {
        views.getView(LongName(null, "Invoice"))
    } catch (e: IllegalArgumentException) {
        println("error: " + e.message)
    }
}
