package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

/**
 * Whether the collector's ID document is added or edited (as TELorraTraOperationType).
 */
enum class TESimcardsLorraTraOperationType {
    ADD,
    EDIT,
}
