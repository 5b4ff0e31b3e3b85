package pl.velvenix.wfppit.ui.countries.cm.pridatia

/**
 * Whether the beneficiary's ID is being added or edited.
 */
enum class CMLorraTraOperationType {
    ADD, EDIT
}
