/*
 * Checks view lookup through SimpleViewProvider, the default methods of IViewProvider and
 * CompoundViewProvider. A shared provider holds doc, stock and an owned view. Two views named Doc
 * in different namespaces exercise namespace-aware matching, and the owned view exercises owner
 * filtering. The compound tests cover merge order, first-provider priority, the first match by
 * type, and a provider error stopping the whole lookup.
 */
package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.misc.TreeSqlValidationException
import com.e1c.g5.datalayer.views.impl.CompoundViewProvider
import com.e1c.g5.datalayer.views.impl.SimpleViewProvider
import com.e1c.g5rt.types.utils.QNames
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ViewProvidersTest {

    private val owner = QNames.create(null, "Owner")
    private val doc = salesDoc()
    /**
     * Builds a one-field reference view with the same name in both languages. The type id defaults
     * to the name, so stock is given type Stock to keep it apart from doc's type Doc.
     */
    private fun view(namespace: String, name: String, type: String = name, ownerName: QNames? = null) =
        DocView(LongName(namespace, name), LongName(namespace, name), listOf(DocView.refData(DocType(type))), ownerName = ownerName)
    private val stock = view("stock", "Doc", type = "Stock")
    /**
     * owned carries an owner name, so it is found only when findView is asked with that same
     * owner.
     */
    private val owned = view("sales", "Line", ownerName = owner)
    private val provider = SimpleViewProvider(listOf(doc, stock, owned))

    @Test
    fun `SimpleViewProvider finds by name namespace-aware, by owner and by type`() {
        // A Russian namespace and name match doc, because the registry keys each view under its
        // name in every language.
        assertEquals(listOf(doc), provider.findView(null, LongName("продажи", "Док")))
        // A name without namespace matches Doc in both sales and stock. Results keep the order of
        // the provider's list.
        assertEquals(listOf(doc, stock), provider.findView(null, LongName(null, "Doc")))
        // With a null owner, the owned Line is filtered out.
        assertEquals(emptyList<INamedView>(), provider.findView(null, LongName(null, "Line")))
        assertEquals(listOf(owned), provider.findView(owner, LongName(null, "Line")))
        // Views without an owner pass for any owner asked.
        assertEquals(listOf(stock), provider.findView(owner, LongName("stock", "Doc")))
        // By type, the first reference view whose referenceType equals the data-class DocType is
        // returned. No match gives null.
        assertSame(stock, provider.findView(DocType("Stock")))
        assertNull(provider.findView(DocType("None")))
        assertEquals(listOf(doc, stock, owned), provider.allViews)
    }

    @Test
    fun `getView and findViewWithDiagnostic of IViewProvider`() {
        assertSame(doc, provider.getView(LongName("sales", "Doc")))
        assertSame(doc, provider.getView(DocType("Doc")))
        // Without an owner, sales.Line is not found, and the message shows the name's fullName.
        assertEquals("View not found for name sales.Line",
            assertThrows<IllegalArgumentException> { provider.getView(LongName("sales", "Line")) }.message)
        // Two matches also throw, so getView needs exactly one view.
        assertThrows<IllegalArgumentException> { provider.getView(LongName(null, "Doc")) }
        assertThrows<IllegalArgumentException> { provider.getView(DocType("None")) }
        val found = provider.findViewWithDiagnostic(null, LongName("stock", "Doc")) as IViewProvider.FindViewResult.Success
        assertEquals(listOf(stock), found.views)
        // No match gives the shared Success.EMPTY object itself.
        assertSame(IViewProvider.FindViewResult.Success.EMPTY, provider.findViewWithDiagnostic(null, LongName(null, "No")))
        // EmptyViewProvider finds nothing by name, and getView by type throws.
        assertEquals(emptyList<INamedView>(), EmptyViewProvider.findView(null, LongName(null, "Doc")))
        assertThrows<IllegalArgumentException> { EmptyViewProvider.getView(DocType("Doc")) }
    }

    @Test
    fun `CompoundViewProvider merges in provider order and takes the first type match`() {
        val first = SimpleViewProvider(listOf(doc))
        val other = view("x", "Other", type = "Doc")
        val second = SimpleViewProvider(listOf(stock, other))
        // An empty list of providers still gives a working provider with no views.
        assertEquals(emptyList<INamedView>(), CompoundViewProvider.create(emptyList()).allViews)
        // A single provider is returned as it is, without being wrapped.
        assertSame(first, CompoundViewProvider.create(listOf(first)))
        val compound = CompoundViewProvider.create(listOf(first, EmptyViewProvider, second))
        // Without priority, matches from every provider are joined in provider order. The empty
        // provider in the middle adds nothing.
        assertEquals(listOf(doc, stock), compound.findView(null, LongName(null, "Doc")))
        assertEquals(listOf(stock), compound.findView(null, LongName("stock", "Doc")))
        // With prioritizeFirst, a match in the first provider hides the second's stock. The next
        // lookup shows the second provider is still asked when the first finds nothing.
        assertEquals(listOf(doc), CompoundViewProvider(first, second, prioritizeFirst = true).findView(null, LongName(null, "Doc")))
        assertEquals(listOf(stock), CompoundViewProvider(first, second, prioritizeFirst = true).findView(null, LongName("stock", "Doc")))
        assertSame(doc, compound.findView(DocType("Doc")))
        // Both other and doc carry DocType("Doc"), so the provider listed first decides.
        assertSame(other, CompoundViewProvider(second, first).findView(DocType("Doc")))
        assertEquals(listOf(doc, stock, other), compound.allViews)
    }

    @Test
    fun `a provider's error stops the compound lookup`() {
        // Delegates everything to EmptyViewProvider except the diagnostic lookup, which always
        // reports an error.
        val failing = object : IViewProvider by EmptyViewProvider {
            override fun findViewWithDiagnostic(ownerName: QNames?, name: LongName) =
                IViewProvider.FindViewResult.Error("no access to $name")
        }
        val notAsked = object : IViewProvider by EmptyViewProvider {
            // Throws if it is reached, which would show the lookup went past the failing provider.
            override fun findViewWithDiagnostic(ownerName: QNames?, name: LongName) = error("asked")
        }
        val compound = CompoundViewProvider(SimpleViewProvider(listOf(doc)), failing, notAsked)
        // The Error's diagnostic comes out of findView as TreeSqlValidationException, even though
        // the first provider had already found doc.
        assertEquals("no access to Doc",
            assertThrows<TreeSqlValidationException> { compound.findView(null, LongName(null, "Doc")) }.diagnostic)
    }
}
