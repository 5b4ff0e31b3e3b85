/*
 * Serializable record of one transaction's source, sync status, variant, distribution time and
 * person, a mesh flag, and device model and OS version. Every field is required when decoding.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class DiagnosticTransactionPayload(
    val transactionId: String,
    val source: String,
    val syncStatus: String,
    val variant: String,
    val distributedAt: String,
    val distributedBy: String,
    val mesh: Boolean,
    val deviceModel: String,
    val osVersion: String,
)
