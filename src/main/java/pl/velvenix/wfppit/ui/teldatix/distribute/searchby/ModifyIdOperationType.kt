/*
 * Lists the two operation kinds as string values; note that ADD carries "CREATE", not "ADD".
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

enum class ModifyIdOperationType(val value: String) {
    ADD("CREATE"),
    EDIT("EDIT")
}
