package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.ShortName

import java.io.Serializable

/** View over data storage.  */
interface IView : Serializable {

    /** Fields  */
    val fields: List<IField>

    /** Fields identifying view records  */
    val keyFields: List<IField>

    /** Find field.  */
    fun findField(name: ShortName): List<IField>

    /** Find field with given name. Asserts name uniqueness in view.  */
    fun getField(name: ShortName): IField = findField(name).single()
}
