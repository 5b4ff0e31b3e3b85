package pl.velvenix.wfppit.session

/**
 * What a name search suggestion shows of the beneficiary's household: nothing, its name, or its id.
 */
@kotlinx.serialization.Serializable
enum class NameSearchDisplayHouseholdType {
    NONE,
    HH_NAME,
    HH_ID,
    HH_ID_NO,
}
