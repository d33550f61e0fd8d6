@file:JvmName("IFieldKt")

package com.e1c.g5.datalayer.views

import com.e1c.g5rt.utils.common.LangAlias

/** Full field presentation, view name + field name  */
fun IField.getFullPresentation(langAlias: LangAlias) =
    (view.let { if (it is INamedView) it.getName(langAlias).fullName else "($it)" }) +
        '.' + this.getName(langAlias).namePlain
