package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

/**
 * The type of ID the collector's ID is verified as (the collector search opens the ID verification
 * with it); national unless one was chosen.
 */
enum class IdType {
    National,
}
