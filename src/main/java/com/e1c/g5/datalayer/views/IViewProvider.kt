package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.types.IReferenceType
import com.e1c.g5rt.types.utils.QNames

/** View provider  */
interface IViewProvider {

    /**
     * Find views.
     *
     * @param ownerName owner name
     * @param name name which may consists of one or two parts. If one part given then it means a simple name.
     *              If two parts presents then first part means namespace and second part is nested name.
     * @return empty list if no objects found or collection of data views
     */
    // TODO not inline if as ITypeMeta (both inline and not)
    fun findView(ownerName: QNames?, name: LongName): List<INamedView>

    /**
     * Find views and optionally error diagnostic why view(s) not found. Diagnostic is for inspection, not for parsing.
     * May be complex, multiline and localized. Do not use in functional code except as carrier betwen components.
     */
    fun findViewWithDiagnostic(ownerName: QNames?, name: LongName): FindViewResult =
        FindViewResult.Success.create(findView(ownerName, name))

    /** Find exactly one global (core) view.  */
    fun getView(name: LongName): INamedView = findView(null, name).singleOrNull()
        ?: throw IllegalArgumentException("View not found for name $name")

    /** Find view by its type, null if no view found.  */
    fun findView(type: IReferenceType): IReferenceView?

    /**
     * Result of view retrieving operation. Contains views if found or error message if not.
     */
    sealed class FindViewResult {

        /** Success result with list  */
        class Success private constructor(val views: List<INamedView>) :
            FindViewResult() {
            /**
             * The constructor is private, so every Success comes from create, which returns the
             * shared EMPTY instance for any empty list. Empty results therefore share one object
             * and carry no diagnostic. Unless a provider overrides it, findViewWithDiagnostic
             * always yields Success, even when nothing is found, so an Error appears only from
             * providers that build one themselves.
             */
            companion object {
                /** No views found  */
                val EMPTY = Success(views = emptyList())

                /** Success find views result  */
                fun create(views: List<INamedView>): Success = if (views.isEmpty()) Success.EMPTY else Success(views)
            }
        }

        /** Error message  */
        class Error(val diagnostic: String) :
            FindViewResult()
    }

    /** Find exactly one view with given type.  */
    fun getView(type: IReferenceType): IReferenceView = findView(type)
        ?: throw IllegalArgumentException("View not found for type $type")

    /**
     * Get all views known to this provider
     */
    val allViews: List<INamedView>
}
