/*
 * Defines two operation kinds, ADD and EDIT, each carrying an identical string value.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

enum class LBLorraTraOperationType(private val value: String) {
    ADD("ADD"),
    EDIT("EDIT");
    fun getValue() = value
}
