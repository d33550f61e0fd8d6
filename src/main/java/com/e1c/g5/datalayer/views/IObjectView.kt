package com.e1c.g5.datalayer.views

/** Object data view.  */
interface IObjectView : INamedView, IReferenceView {

    /** Field which is used as aptly object presentation  */
    val presentationField: IField
}
