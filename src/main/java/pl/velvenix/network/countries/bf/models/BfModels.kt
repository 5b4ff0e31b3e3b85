package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

/*
 * Burkina Faso's network models, as BfApi names them, shaped after the api and
 * the domain models they carry (app.bf: VerificationData and VerificationDataResponse, the
 * DorleTraData they print as; DorleTraResultData; Item, BFBeneficiary, ItemToDistribution).
 */

/**
 * A page of the verification site's records: the next page's token, when it was made, the records
 * and the ids of those to remove.
 */
@Serializable
data class DorleTraDataResponseModel(
    val nextPage: String?,
    val timestamp: String,
    val verifications: List<DorleTraDataModel>,
    val verificationsIdsToRemove: List<String>?,
)

@Serializable
data class DorleTraDataModel(
    val verificationId: String,
    val verificationCycleId: String,
    val status: String,
    val cardNumber: String?,
    val document: String?,
)

/**
 * The verification results sent, one body each.
 */
@Serializable
data class DorleTraResultBody(
    val verificationId: String?,
    val currentCycle: String,
    val verificationSiteId: String,
    val userId: String,
    val date: String,
    val status: String,
    val unsuccessfulReason: String?,
    val comment: String?,
    val cardNumber: String?,
    val document: String?,
)

@Serializable
data class BFItemsResponseModel(
    val items: List<BFItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)

@Serializable
data class BFItemModel(
    val id: String,
    val boxTab: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    val phase: String,
)

@Serializable
data class BFBeneficiariesResponseModel(
    val beneficiaries: List<BFBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)

@Serializable
data class BFBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val isMainBeneficiary: Boolean,
)

@Serializable
data class BFDistributableRequestsModel(
    val distributableRequests: List<BFItemToDistributionModel>,
)

@Serializable
data class BFItemToDistributionModel(
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
