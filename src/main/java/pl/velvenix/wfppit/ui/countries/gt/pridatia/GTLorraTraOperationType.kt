package pl.velvenix.wfppit.ui.countries.gt.pridatia

/**
 * Whether the ID screen adds a document the collector lacks or edits the one on record.
 */
enum class GTLorraTraOperationType {
    ADD,
    EDIT,
}
