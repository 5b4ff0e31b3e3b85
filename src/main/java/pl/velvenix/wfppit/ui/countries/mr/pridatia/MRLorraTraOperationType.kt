/*
 * Operation kinds whose string value equals each constant's own name.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

enum class MRLorraTraOperationType(val value: String) {
    ADD("ADD"),
    EDIT("EDIT")
}
