package com.e1c.g5.datalayer.types.misc

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName

/** Name [name] in [namespace], or a simple name when there is no namespace. */
fun LongName.Companion.fromParts(namespace: String?, name: String): LongName = LongName(namespace, name)

/** Standard English name: a plain name without namespace. */
fun ShortName.Companion.stdEnName(name: String): ShortName = ShortName(null, name)

/** Standard Russian name: a plain name without namespace. */
fun ShortName.Companion.stdRuName(name: String): ShortName = ShortName(null, name)
