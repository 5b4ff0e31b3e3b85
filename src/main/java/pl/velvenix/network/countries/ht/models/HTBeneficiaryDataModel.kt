package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.Serializable

/**
 * The beneficiary an item is distributed to: the domain item's beneficiaryId, for which the request
 * has no other field.
 */
@Serializable
data class HTBeneficiaryDataModel(
    val beneficiaryId: String,
)
