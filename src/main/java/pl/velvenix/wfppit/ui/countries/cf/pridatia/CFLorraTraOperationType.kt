package pl.velvenix.wfppit.ui.countries.cf.pridatia

/**
 * Whether the collector's ID form adds an ID or edits the one on record (the form's title by
 * ordinal: add, then edit).
 */
enum class CFLorraTraOperationType {
    ADD,
    EDIT
}
