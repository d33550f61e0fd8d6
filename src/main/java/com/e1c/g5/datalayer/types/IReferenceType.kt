package com.e1c.g5.datalayer.types

import com.e1c.g5rt.types.G5Type

/** Runtime type of references that a reference view produces. */
interface IReferenceType : G5Type
