package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

/**
 * What the ID form opened from the collector search does with the collector's ID.
 */
enum class IdAction {
    ADD,
    EDIT,
}
