package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

/**
 * Whether the ID form adds the collector's ID or edits the one their record holds.
 */
enum class HTZINLILorraTraOperationType { AddId, EditId }
