package com.e1c.g5.datalayer.views

/** External view.  */
interface IExternalView : INamedView
