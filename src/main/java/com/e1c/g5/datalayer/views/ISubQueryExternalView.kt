package com.e1c.g5.datalayer.views

/** Sub query view.  */
interface ISubQueryExternalView : IExternalView
