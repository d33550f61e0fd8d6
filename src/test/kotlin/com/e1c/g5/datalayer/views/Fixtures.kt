/*
 * Builds the shared test data. It holds a reference type that is equal by id, and a table view
 * keyed by Ref that also acts as a reference view. The sales document view has names in English
 * and Russian and one field of each kind. Tests reach the fields by position: 0 Ref, 1 Amount, 2
 * Total, 3 Comment, 4 Id, 5 Tags. That view also has a unique index over Comment.
 */
package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.IReferenceType
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.impl.ExpressionFieldData
import com.e1c.g5.datalayer.views.impl.FieldData
import com.e1c.g5.datalayer.views.impl.IdentityFieldData
import com.e1c.g5.datalayer.views.impl.MultipleFieldData
import com.e1c.g5.datalayer.views.impl.TableFieldData
import com.e1c.g5.datalayer.views.impl.TableIndexData
import com.e1c.g5.datalayer.views.impl.TableView
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.types.utils.VisibilityScope

/** A caller's reference type. */
data class DocType(val id: String) : IReferenceType

/** A caller's reference view, keyed by its reference field Ref. */
open class DocView(
    name: LongName,
    nameRu: LongName,
    fieldsData: List<FieldData>,
    indicesData: List<TableIndexData> = emptyList(),
    scope: VisibilityScope = VisibilityScope.GLOBAL,
    override val ownerName: QNames? = null
) : TableView(name, nameRu, null, scope, fieldsData, listOf(REF), indicesData, false), IReferenceView {

    /**
     * The field is looked up by name on each read. A DocView built without Ref in fieldsData makes
     * getField throw IllegalArgumentException.
     */
    override val referenceField: IField
        get() = getField(REF)

    companion object {
        val REF = ShortName(null, "Ref")

        // Ref data whose domain holds only the given type. ViewsTest reads the view's
        // referenceType from this domain.
        fun refData(type: IReferenceType) = TableFieldData(REF, ShortName(null, "Ссылка"), TypeDomain(setOf(type)), null)
    }
}

/**
 * Decimal domain with 10 digits, 2 of them after the point, shared by the fixtures' number fields.
 */
val NUMBER = TypeDomain.number(10, 2)

/** sales.Doc (продажи.Док) with a field of each kind and an index over Comment. */
fun salesDoc(scope: VisibilityScope = VisibilityScope.GLOBAL) = DocView(
    LongName("sales", "Doc"), LongName("продажи", "Док"),
    listOf(
        DocView.refData(DocType("Doc")),
        FieldData(ShortName("sales", "Amount"), ShortName("продажи", "Сумма"), NUMBER),
        ExpressionFieldData(ShortName(null, "Total"), ShortName(null, "Итог"), NUMBER, "Amount * 2"),
        TableFieldData(ShortName(null, "Comment"), ShortName(null, "Комментарий"), NUMBER, DefaultFieldValue.Expression("0")),
        IdentityFieldData(ShortName(null, "Id")),
        MultipleFieldData(ShortName(null, "Tags"), ShortName(null, "Метки"), TypeDomain.number(5, 0))
    ),
    listOf(TableIndexData(ShortName(null, "ByComment"), ShortName(null, "ПоКомментарию"), listOf(ShortName(null, "Comment")), true)),
    scope
)
