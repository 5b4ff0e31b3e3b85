package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationDataModel

/**
 * One page of a verification site's data, for the current disbursement cycle; nextPage is null on
 * the last page.
 */
@Serializable
data class CGVerificationDataResponse(
    val currentCycle: String,
    val data: List<CGVerificationDataModel>,
    val nextPage: Int?,
)
