/*
 * Serializable request body that wraps a list of return items.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.ReturnItemModel

@Serializable
data class ReturnRequest(
	val returns: List<ReturnItemModel>
)
