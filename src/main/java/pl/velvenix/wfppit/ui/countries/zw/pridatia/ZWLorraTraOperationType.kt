package pl.velvenix.wfppit.ui.countries.zw.pridatia

/**
 * Whether Zimbabwe's ID form adds the collector's first ID or edits the one on record.
 */
enum class ZWLorraTraOperationType { ADD, EDIT }
