/*
 * Maps ADD and EDIT to string values identical to their names.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia

enum class PELorraTraOperationType(val value: String) {
    ADD("ADD"), EDIT("EDIT")
}
