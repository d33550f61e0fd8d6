@file:JvmName("ITempTableViewKt")

package com.e1c.g5.datalayer.views

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName

/** For tmp tables view parameter name is generated into one part of namespace  */
fun getTempTableParameterName(tempTableName: LongName, parameterName: ShortName) =
    ShortName.fromParts("tmp", tempTableName.fullName + "->" + parameterName.namePlain)
