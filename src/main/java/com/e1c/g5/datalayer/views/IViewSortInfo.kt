package com.e1c.g5.datalayer.views

/**
 * Not tied to IView; any type can expose default ordering fields.
 */
interface IViewSortInfo {
    /** Fields used for default ordering  */
    val defaultOrderFields: List<IField>
}
