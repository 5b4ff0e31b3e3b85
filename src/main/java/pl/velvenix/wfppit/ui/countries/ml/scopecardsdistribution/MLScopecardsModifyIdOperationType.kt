/*
 * Operation kinds where ADD carries the string value CREATE, not ADD.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

enum class MLScopecardsModifyIdOperationType(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT")
}
