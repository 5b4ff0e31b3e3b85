package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

/**
 * Whether the ID screen adds a document the beneficiary lacks or edits the one on record.
 */
enum class TEZINLILorraTraOperationType {
    ADD,
    EDIT,
}
