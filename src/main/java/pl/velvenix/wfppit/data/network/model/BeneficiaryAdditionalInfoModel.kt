/*
 * Serializable payload of extra beneficiary details, where distributionSiteId may be null.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BeneficiaryAdditionalInfoModel(
    val paymentInstrumentType: String,
    val officeName: String,
    val distributionSiteId: String?
)
