package pl.velvenix.wfppit.session

/**
 * Which identity the confirmation screen shows for the person collecting the items.
 */
enum class CollectorTemplate {
    PERSONAL_ID_TEMPLATE,
    HOUSEHOLD_ID_TEMPLATE,
    HOUSEHOLD_NAME_TEMPLATE,
    MULTIPLE_DOCUMENTS_TEMPLATE,
}
