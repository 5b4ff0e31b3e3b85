package pl.velvenix.wfppit.ui.countries.ss.pridatia

/**
 * Whether the beneficiary's ID is being added or edited.
 */
enum class SSLorraTraOperationType {
    ADD, EDIT
}
