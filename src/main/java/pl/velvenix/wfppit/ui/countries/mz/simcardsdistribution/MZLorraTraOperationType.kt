/*
 * Maps each operation to a string value equal to its constant name.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

enum class MZLorraTraOperationType(val value: String) {
    ADD("ADD"), EDIT("EDIT")
}
