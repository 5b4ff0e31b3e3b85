/*
 * Tag keys as enum constants, each holding its camelCase string form in value, for example
 * OFFICE_ID holds "officeId".
 */
package pl.velvenix.wfppit.utils

enum class SentryTag(val value: String) {
    OFFICE_ID("officeId"),
    COUNTRY_CODE("countryCode"),
    DISTRIBUTION_SITE_ID("distributionSiteId"),
    FLOW("flow"),
    LAST_SYNC_TIME("lastSyncTime"),
    MOBILE_APP_DEVICE_ID("mobileAppDeviceId")
}
