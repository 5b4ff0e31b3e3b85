/*
 * Operation kinds where ADD carries the string value CREATE, not ADD.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

enum class MLSimcardsModifyIdOperationType(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT")
}
