package pl.velvenix.wfppit.session

/**
 * What a name search shows of each beneficiary's household.
 */
enum class NameSearchDisplayHouseholdType {
    HOUSEHOLD_ID,
    HOUSEHOLD_NAME,
}
