package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.Serializable

/**
 * The beneficiary an item is distributed to: the domain item's beneficiaryId, and the ID document the
 * collector's form added or edited (the domain item's beneficiaryDocument), which the server keeps on
 * their record.
 */
@Serializable
data class LBBeneficiaryDataModel(
    val beneficiaryId: String,
    val idNumber: String? = null,
    val idType: String? = null,
)
