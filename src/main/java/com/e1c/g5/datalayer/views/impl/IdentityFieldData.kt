package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.TypeDomain
import com.e1c.g5.datalayer.views.IIdentityField
import com.e1c.g5.datalayer.views.ITableView
import com.e1c.g5.datalayer.views.IView

/**
 * Данные поля идентификации.
 *
 * @param name Имя поля.
 * @param nameRu Отображаемое имя поля.
 *
 * @see IdentityField
 */
open class IdentityFieldData(
    name: ShortName,
    nameRu: ShortName = name
) : TableFieldData(name, nameRu, TypeDomain.intLike(), null) {

    /**
     * Only an ITableView can hold this field; any other view makes the cast throw
     * ClassCastException.
     */
    override fun toField(view: IView): IIdentityField = IdentityField(view as ITableView, this)

}
