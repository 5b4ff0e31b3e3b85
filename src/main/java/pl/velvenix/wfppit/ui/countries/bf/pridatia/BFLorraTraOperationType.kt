/*
 * Lists the two operation kinds, each carrying its name as text.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

enum class BFLorraTraOperationType(val value: String) {
    ADD("ADD"), EDIT("EDIT")
}
