/*
 * Shapes the item and beneficiary pages this country downloads and the distribution batch it
 * uploads. Item boxTab and phase are decoded through the CodifiedSerializer of BoxTabModel and
 * ItemPhaseModel. An item's scopecardNumber defaults to null, so it may be missing from the
 * payload, and its householdId may be null.
 */
package pl.velvenix.network.countries.cf.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/*
 * The Central African Republic's network models, which CfDistributionApi carries and the tree lacks:
 * written as the other countries' item, beneficiary and distribution models are.
 */

@Serializable
data class CFItemModel(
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
 * A page of items holds the items, the next page's token when there is one, a timestamp and the
 * ids of items to drop locally.
 */
@Serializable
data class CFItemsResponseModel(
    val items: List<CFItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)

/**
 * householdName is read from the "householdWfpName" key; the "householdName" key fills
 * realHouseholdId.
 */
@Serializable
data class CFBeneficiaryModel(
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
    val distributedItemId: String?,
)

/**
 * A page of beneficiaries is shaped like the item page, with beneficiaries in place of items.
 */
@Serializable
data class CFBeneficiariesResponseModel(
    val beneficiaries: List<CFBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)

/**
 * The upload body sends every distribution under the one distributableRequests key.
 */
@Serializable
data class CFDistributableRequestsModel(
    val distributableRequests: List<CFItemsToDistributionModel>,
)

/**
 * One distribution records the card's barcode, who received it for which household, and the user,
 * date and site recording it. Unlike the Congo and Cameroon models, it has no witnesses or
 * document fields.
 */
@Serializable
data class CFItemsToDistributionModel(
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
