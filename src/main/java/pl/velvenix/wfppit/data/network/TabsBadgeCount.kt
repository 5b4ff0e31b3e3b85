/*
 * Serializable set of four integer counts; handedOver uses the serial name handed-over.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TabsBadgeCount(
	val received: Int,
	val damaged: Int,
	val lost: Int,
	@SerialName("handed-over")
	val handedOver: Int
)
