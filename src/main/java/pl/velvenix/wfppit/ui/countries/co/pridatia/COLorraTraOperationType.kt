package pl.velvenix.wfppit.ui.countries.co.pridatia

/**
 * Whether the beneficiary's ID is being added or edited.
 */
enum class COLorraTraOperationType {
    ADD, EDIT
}
