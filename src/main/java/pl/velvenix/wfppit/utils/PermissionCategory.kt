package pl.velvenix.wfppit.utils

/**
 * What a permission lets the user do, whatever the instrument subtype.
 */
enum class PermissionCategory {
    SRF,
    ATO,
    DISTRIBUTION,
    CANCEL_DISTRIBUTION,
    PIN_DISTRIBUTION,
    PIN_CANCEL_DISTRIBUTION,
    FINAL_CHECK,
    ELIGIBILITY_CHECK,
    REPORT_AS_LOST,
    VERIFICATION,
    PHONE_NUMBER_UPDATE,
    FOOD_DISTRIBUTION,
    FOOD_DISTRIBUTION_FINAL_CHECK,
    FOOD_DISTRIBUTION_DISTRIBUTION_MANAGER
}
