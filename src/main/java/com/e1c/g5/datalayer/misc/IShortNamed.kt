package com.e1c.g5.datalayer.misc

import com.e1c.g5rt.types.utils.QNames

/** Object named by a [ShortName]. */
interface IShortNamed {

    /** Namespace and plain name, each in every language  */
    val qNames: QNames
}
