package pl.velvenix.network.countries.cd.models

import kotlinx.serialization.Serializable

/**
 * The beneficiary an item is distributed to: the domain item's beneficiaryId, for which the request
 * has no other field.
 */
@Serializable
data class CDBeneficiaryDataModel(
    val beneficiaryId: String,
)
