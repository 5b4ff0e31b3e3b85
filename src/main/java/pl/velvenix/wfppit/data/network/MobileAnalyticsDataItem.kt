/*
 * Serializable analytics record made of a type tag, a timestamp and a payload, all plain strings.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class MobileAnalyticsDataItem(
    val dataType: String,
    val timestamp: String,
    val payload: String
) {
    /**
     * The two-argument form fills dataType with the fixed diagnostics tag.
     */
    constructor(timestamp: String, payload: String) : this(
        dataType = "DISBURSEMENT_TRANSACTION_DIAGNOSTICS",
        timestamp = timestamp,
        payload = payload
    )
}
