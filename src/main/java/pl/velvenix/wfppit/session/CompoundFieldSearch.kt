/*
 * Holds compound field search settings, where decoding requires only the boolean flag and the
 * excluded flows default to an empty list.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class CompoundFieldSearch(
    val compoundFieldSearch: Boolean,
    val compoundFieldSearchExcludedFlows: List<FlowType> = emptyList(),
    val compoundFieldsInOrder: List<Int>? = null
)
