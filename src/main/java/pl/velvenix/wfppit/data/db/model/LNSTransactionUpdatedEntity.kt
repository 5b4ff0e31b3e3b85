/*
 * Serializable update holding a childrenUnder5 count and a status.
 */
package pl.velvenix.wfppit.data.db.model

import kotlinx.serialization.Serializable

@Serializable
data class LNSTransactionUpdatedEntity(
	val childrenUnder5: Int,
	val status: String
)
