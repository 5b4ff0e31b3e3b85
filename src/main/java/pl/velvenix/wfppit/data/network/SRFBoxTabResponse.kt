/*
 * Serializable response pairing a list of SRFBoxModel items with an integer total.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.SRFBoxModel

@Serializable
data class SRFBoxTabResponse(
	val boxes: List<SRFBoxModel>,
	val total: Int
)
