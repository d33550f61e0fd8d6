package com.e1c.g5.datalayer.misc

import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias

/** Object named by a [LongName]. */
interface ILongNamed {

    /** Name on English  */
    val name: LongName

    /** Name in [alias].  */
    fun getName(alias: LangAlias): LongName

    /** Namespace and name, each in every language  */
    val qNames: QNames

    /** Name of the owning object, null for a global one  */
    val ownerName: QNames?
        get() = null

    /** Owner and the scope it is seen in, null for a global object  */
    fun getOwnerContext(): OwnerContext? = null
}
