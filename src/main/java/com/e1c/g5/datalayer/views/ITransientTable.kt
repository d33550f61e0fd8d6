package com.e1c.g5.datalayer.views

/** Transient table  */
interface ITransientTable : INamedView
