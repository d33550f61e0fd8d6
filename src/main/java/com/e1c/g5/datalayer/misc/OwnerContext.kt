package com.e1c.g5.datalayer.misc

import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.types.utils.VisibilityScope

/** Owner of an object and the visibility scope of the object. */
data class OwnerContext(val ownerName: QNames, val visibilityScope: VisibilityScope)
