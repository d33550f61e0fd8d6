/*
 * Checks the behaviour of views on the shared sales document and on small views built on the spot.
 * It covers field kinds and key fields, namespace-aware lookup in both languages, and getField on
 * missing and ambiguous names. It also covers refusing untyped fields, NoSqlView default typing,
 * VirtualView parameters, table indices, the storage view of a multiple field, full presentations,
 * referenceType and the temp table owner context.
 */
package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.OwnerContext
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.impl.ExpressionField
import com.e1c.g5.datalayer.views.impl.Field
import com.e1c.g5.datalayer.views.impl.FieldData
import com.e1c.g5.datalayer.views.impl.IdentityField
import com.e1c.g5.datalayer.views.impl.MultipleField
import com.e1c.g5.datalayer.views.impl.NamedView
import com.e1c.g5.datalayer.views.impl.NoSqlView
import com.e1c.g5.datalayer.views.impl.TableField
import com.e1c.g5.datalayer.views.impl.TableIndexData
import com.e1c.g5.datalayer.views.impl.VirtualView
import com.e1c.g5.datalayer.views.impl.toData
import com.e1c.g5rt.types.G5TypeSet
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.types.utils.VisibilityScope
import com.e1c.g5rt.utils.common.LangAlias
import com.e1c.g5rt.utils.common.Term
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ViewsTest {

    private val view = salesDoc()

    @Test
    fun `view builds each kind of field and finds fields namespace-aware in both languages`() {
        // Each FieldData subtype builds its own field class: plain FieldData gives Field,
        // TableFieldData gives TableField, and so on, in declaration order.
        assertEquals(
            listOf(TableField::class, Field::class, ExpressionField::class, TableField::class, IdentityField::class, MultipleField::class),
            view.fields.map { it::class })
        // Only Ref, the key DocView names, is a key field.
        assertEquals(listOf(view.fields[0]), view.keyFields)
        val amount = view.fields[1]
        assertSame(view, amount.view)
        // A name without namespace finds Amount by its English or its Russian plain name.
        for (name in listOf("Amount", "Сумма")) assertEquals(listOf(amount), view.findField(ShortName(null, name)))
        assertEquals(listOf(amount), view.findField(ShortName("sales", "Amount")))
        assertEquals(listOf(amount), view.findField(ShortName("продажи", "Сумма")))
        // A namespace matching the field's namespace in neither language finds nothing.
        assertEquals(emptyList<IField>(), view.findField(ShortName("other", "Amount")))
    }

    @Test
    fun `getField of IView and of ITableView on missing and ambiguous names`() {
        // Two fields with the same plain name X in namespaces a and b make a plain lookup of X
        // ambiguous.
        val twins = listOf(FieldData(ShortName("a", "X"), typeDomain = NUMBER), FieldData(ShortName("b", "X"), typeDomain = NUMBER))
        val plain = NamedView(LongName(null, "P"), LongName(null, "P"), null, VisibilityScope.GLOBAL, twins, allowUnknownType = false)
        val table = DocView(LongName(null, "T"), LongName(null, "T"), listOf(DocView.refData(DocType("T"))) + twins)
        // On the plain NamedView, no match throws NoSuchElementException and two matches throw
        // IllegalArgumentException.
        assertThrows<NoSuchElementException> { plain.getField(ShortName(null, "Y")) }
        assertThrows<IllegalArgumentException> { plain.getField(ShortName(null, "X")) }
        // The TableView-based DocView reports both cases as IllegalArgumentException, with a
        // message naming the field.
        assertEquals("Field with name Y not found",
            assertThrows<IllegalArgumentException> { table.getField(ShortName(null, "Y")) }.message)
        // Candidates are listed by full name, in field order.
        assertEquals("Field name X is ambiguous, candidates: a.X, b.X",
            assertThrows<IllegalArgumentException> { table.getField(ShortName(null, "X")) }.message)
        // Qualifying the name with its namespace settles the ambiguity.
        assertEquals(ShortName("b", "X"), table.getField(ShortName("b", "X")).name)
    }

    @Test
    fun `field without types is refused unless the view allows unknown types`() {
        // An empty type domain counts as an unknown type.
        val unknown = listOf(FieldData(ShortName(null, "U"), typeDomain = TypeDomain(emptySet())))
        val name = LongName(null, "V")
        // With unknown types not allowed, building the view fails.
        assertThrows<IllegalArgumentException> { NamedView(name, name, null, VisibilityScope.GLOBAL, unknown, allowUnknownType = false) }
        // When unknown types are allowed, the untyped field is kept.
        assertEquals(1, NamedView(name, name, null, VisibilityScope.GLOBAL, unknown, allowUnknownType = true).fields.size)
    }

    @Test
    fun `NoSqlView types unknown names by its default domain`() {
        val declared = FieldData(ShortName(null, "Known"), typeDomain = NUMBER)
        // NoSqlView takes intLike as the domain for names it does not declare.
        val noSql = NoSqlView(LongName(null, "N"), LongName(null, "Н"), listOf(declared), emptyList(), TypeDomain.intLike())
        // A declared name returns the declared field itself.
        assertSame(noSql.fields.single(), noSql.getField(ShortName(null, "Known")))
        // An undeclared name still gives a field. It carries the asked name, the default domain
        // and this view as owner.
        val made = noSql.getField(ShortName(null, "Other"))
        assertEquals(TypeDomain.intLike(), made.typeDomain)
        assertEquals(ShortName(null, "Other"), made.name)
        assertSame(noSql, made.view)
    }

    @Test
    fun `VirtualView parameters compute defaults and take part in equality`() {
        val number = G5TypeSet(NUMBER.types)
        fun virtual(vararg parameters: IVirtualView.Parameter) =
            VirtualView(LongName(null, "V"), LongName(null, "В"), VisibilityScope.GLOBAL, emptyList(), emptyList(), parameters.toList())
        // The default value comes from a lambda, here 40 + 2.
        val p = IVirtualView.Parameter.Value(Term.term("P", "П"), number, false) { 40 + 2 }
        assertEquals(42, virtual(p).parameters.single().let { it as IVirtualView.Parameter.Value }.computeDefaultValue())
        // Parameters whose lambdas give the same result make equal views, while 7 differs. A view
        // with no parameters also differs.
        assertEquals(virtual(p), virtual(IVirtualView.Parameter.Value(Term.term("P", "П"), number, false) { 42 }))
        assertNotEquals(virtual(p), virtual(IVirtualView.Parameter.Value(Term.term("P", "П"), number, false) { 7 }))
        assertNotEquals(virtual(p), virtual())
    }

    @Test
    fun `TableView splits its fields and builds indices over them`() {
        // Ref is the only key, so the non-key fields are every field after position 0.
        assertEquals(view.fields.drop(1), view.nonKeyFields)
        assertEquals(listOf(view.fields[5]), view.multipleFields)
        val index = view.indices.single()
        // The index resolves the name Comment to the view's own field object at position 3.
        assertSame(view.fields[3], index.fields.single())
        assertTrue(index.isUnique)
        assertEquals(ShortName(null, "ПоКомментарию"), index.getName(LangAlias.Russian))
        // Neither index name has a namespace, so the namespace term is built from two nulls.
        assertEquals(QNames.create(Term.term(null, null), Term.term("ByComment", "ПоКомментарию")), index.getQNames())
        assertEquals(TableIndexData(ShortName(null, "ByComment"), ShortName(null, "ПоКомментарию"), listOf(ShortName(null, "Comment")), true),
            index.toData())
    }

    @Test
    fun `storage view of a multiple field`() {
        // A non-global scope, to check that the storage view takes over the scope of its owner.
        val scope = VisibilityScope("sales")
        val tags = salesDoc(scope).multipleFields.single()
        val storage = tags.storageView
        // storageView is kept once built: a second read gives the same object.
        assertSame(storage, tags.storageView)
        assertSame(tags, storage.owningMultipleField)
        // The storage name keeps the view's namespace and joins the view name and the field's
        // plain name with a dot, in each language.
        assertEquals(LongName("sales", "Doc.Tags"), storage.name)
        assertEquals(LongName("продажи", "Док.Метки"), storage.nameRu)
        assertEquals(scope, storage.visibilityScope)
        assertEquals(listOf("Container", "Index", "Item"), storage.fields.map { it.name.fullName })
        assertEquals(listOf("Контейнер", "Индекс", "Элемент"), storage.fields.map { it.nameRu.fullName })
        assertEquals(listOf(storage.containerField, storage.indexField, storage.itemField), storage.fields)
        // Container takes the domain of the owning view's reference field, Index is number(9, 0),
        // and Item is the multiple field's item domain, number(5, 0).
        assertEquals(listOf(tags.view.referenceField.typeDomain, TypeDomain.number(9, 0), TypeDomain.number(5, 0)),
            storage.fields.map { it.typeDomain })
        // Container and Index together make the key, since one container holds many indexed items.
        assertEquals(listOf(storage.containerField, storage.indexField), storage.keyFields)
        // Fields of the storage view are also found by their Russian names.
        assertSame(storage.itemField, storage.getField(ShortName(null, "Элемент")))
    }

    @Test
    fun `full presentation of fields of named and unnamed views, and temp table parameter names`() {
        // The full presentation joins the view's full name and the field's name in the chosen
        // language.
        assertEquals("продажи.Док.Сумма", view.fields[1].getFullPresentation(LangAlias.Russian))
        // A view that is an IView but not a named view, to show how a field of a view without a
        // name is presented.
        val unnamed = object : IView {
            override val fields = listOf(FieldData(ShortName(null, "F"), typeDomain = NUMBER).toField(this))
            override val keyFields = emptyList<IField>()
            override fun findField(name: ShortName) = fields.filter { it.name == name }
            override fun toString() = "unnamed"
        }
        // A view without a name is shown by its toString in parentheses.
        assertEquals("(unnamed).F", unnamed.fields.single().getFullPresentation(LangAlias.English))
        // The view's full name and the parameter's plain name are joined by "->" in namespace tmp.
        // The parameter's own namespace x is dropped.
        assertEquals(ShortName("tmp", "sales.Doc->P"), getTempTableParameterName(view.name, ShortName("x", "P")))
    }

    @Test
    fun `referenceType is the single reference type of the reference field`() {
        // referenceType is read from the Ref field's domain, here DocType("Doc").
        assertEquals(DocType("Doc"), view.referenceType)
        val ref = DocView.REF
        // A Ref domain that is not a reference type, or one that holds two reference types, makes
        // referenceType throw IllegalStateException.
        for (domain in listOf(NUMBER, TypeDomain(setOf(DocType("A"), DocType("B"))))) {
            val odd = DocView(LongName(null, "O"), LongName(null, "O"), listOf(FieldData(ref, typeDomain = domain)))
            assertThrows<IllegalStateException> { odd.referenceType }
        }
    }

    @Test
    fun `temp table owner context pairs the owner name with the view scope`() {
        // A local temp table view that takes its owner name from the constructor and its scope s
        // from NamedView.
        class TempView(override val ownerName: QNames?) : ITempTableView,
            NamedView(LongName(null, "T"), LongName(null, "T"), null, VisibilityScope("s"), emptyList(), allowUnknownType = false) {
            override val parameterValues = emptyMap<ShortName, Any>()
            override val parameterNames = emptyMap<ShortName, ShortName>()
        }
        // With no owner name there is no owner context. Otherwise the context pairs the owner with
        // the view's scope.
        assertNull(TempView(null).getOwnerContext())
        val owner = QNames.create(null, "Owner")
        assertEquals(OwnerContext(owner, VisibilityScope("s")), TempView(owner).getOwnerContext())
    }
}
