/*
 * Items and beneficiaries come down in pages of one shape, each with nextPage, a timestamp and ids
 * in toRemove, while distributions go up as a list wrapped in SSDistributableRequestsModel. An
 * item's boxTab and phase decode through their enums' CodifiedSerializer, and a beneficiary's JSON
 * keys differ from its property names.
 */
package pl.velvenix.network.countries.ss.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/*
 * South Sudan's network models, which SsDistributionApi carries and the tree lacks:
 * written as the other countries' item, beneficiary and distribution models are.
 */

@Serializable
data class SSItemModel(
    val id: String,
    @Serializable(with = BoxTabModel.CodifiedSerializer::class)
    val boxTab: CodifiedEnum<BoxTabModel, String>,
    val barcode: String,
    val scopecardNumber: String? = null,
    val boxNumber: String,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    @Serializable(with = ItemPhaseModel.CodifiedSerializer::class)
    val phase: CodifiedEnum<ItemPhaseModel, String>
)

/**
 * nextPage is the only nullable field; items and toRemove must be present, though either may be
 * empty.
 */
@Serializable
data class SSItemsResponseModel(
    val items: List<SSItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)

/**
 * householdName is read from the "householdWfpName" key; the "householdName" key fills
 * realHouseholdId.
 */
@Serializable
data class SSBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String? = null,
)

/**
 * Paged as SSItemsResponseModel; each entry decodes with the renamed household keys above.
 */
@Serializable
data class SSBeneficiariesResponseModel(
    val beneficiaries: List<SSBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)

/**
 * The wrapper makes the upload body a JSON object holding one distributableRequests array rather
 * than a bare array.
 */
@Serializable
data class SSDistributableRequestsModel(
    val distributableRequests: List<SSItemsToDistributionModel>,
)

/**
 * Every field is a required string, and no witnesses are sent.
 */
@Serializable
data class SSItemsToDistributionModel(
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
