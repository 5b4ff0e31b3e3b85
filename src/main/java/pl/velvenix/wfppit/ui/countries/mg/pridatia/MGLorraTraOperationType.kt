/*
 * Operation kinds whose string value equals each constant's own name.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia

enum class MGLorraTraOperationType(val value: String) {
    ADD("ADD"),
    EDIT("EDIT")
}
