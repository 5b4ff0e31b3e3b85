package pl.velvenix.wfppit.ui.common.customviews

/** One entry of the search field's suggestion list: the field shows the label, the caller gets the id. */
class Suggestion(val id: String, val label: String)
