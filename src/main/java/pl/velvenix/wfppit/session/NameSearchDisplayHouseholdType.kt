package pl.velvenix.wfppit.session

/**
 * What a name search shows of each beneficiary's household: nothing, its name, or its id (the
 * presets and the suggestion adapters name the last two each in their own words).
 */
@kotlinx.serialization.Serializable
enum class NameSearchDisplayHouseholdType {
    NONE,
    HH_NAME,
    HH_ID,
    HH_ID_NO,
    HOUSEHOLD_ID,
    HOUSEHOLD_NAME,
}
