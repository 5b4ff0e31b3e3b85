/*
 * Maps each operation to a string value; ADD's value is "CREATE", not its name.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

enum class MZScopecardsModifyIdOperationType(val value: String) {
    ADD("CREATE"), EDIT("EDIT")
}
