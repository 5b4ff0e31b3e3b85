package app.distribution.entity

/**
 * A row of device_daily_counter: one item handed out on this device on a day, counted per barcode
 * and status.
 */
data class DeviceDailyCounter(
    val barcode: String?,
    val date: String?,
    val subType: String?,
    val subFlow: String?,
    val user: String?,
    val siteId: String?,
    val status: String?,
    val quantity: Double,
)
