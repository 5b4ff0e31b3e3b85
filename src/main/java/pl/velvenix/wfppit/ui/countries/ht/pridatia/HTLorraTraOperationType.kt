package pl.velvenix.wfppit.ui.countries.ht.pridatia

/**
 * Whether the beneficiary's ID is being added or edited.
 */
enum class HTLorraTraOperationType {
    ADD, EDIT
}
