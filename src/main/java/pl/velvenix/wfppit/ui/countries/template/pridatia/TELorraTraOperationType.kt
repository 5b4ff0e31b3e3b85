package pl.velvenix.wfppit.ui.countries.template.pridatia

/**
 * Whether the ID screen adds a document the beneficiary lacks or edits the one on record.
 */
enum class TELorraTraOperationType {
    ADD,
    EDIT,
}
