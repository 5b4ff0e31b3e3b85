package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What Chad's SIM card distribution carries from screen to screen: the beneficiary whose ID
 * document was scanned, and the witnesses who vouch for them (none in this flow's steps).
 */
@Parcelize
data class TDSimcardsTeldaTixData(
    val beneficiary: TDSimcardsPeldaDorData,
    val witnesses: List<TDSimcardsWitnessFlowData> = emptyList(),
) : Parcelable

/**
 * A beneficiary as the SIM card flow shows them; distributedItemId is the SIM card they already
 * received, if any.
 */
@Parcelize
data class TDSimcardsPeldaDorData(
    val beneficiaryId: String,
    val fullName: String,
    val householdId: String,
    val realHouseholdId: String?,
    val roleName: String,
    val documentNumber: String?,
    val documentType: String?,
    val distributedItemId: String?,
    val householdMembership: List<TDSimcardsHouseholdMembershipFlowData>,
    val alternativeName: String? = null,
    val alternativeDocumentType: String? = null,
) : Parcelable {
    val id: String get() = beneficiaryId

    val role: String get() = roleName

    val householdInfo: String get() = realHouseholdId ?: householdId

    /**
     * The beneficiary's own ID document (its number and type), when they have one.
     */
    val document: TDSimcardsPeldaDorData? get() = takeIf { documentNumber != null }
}

@Parcelize
data class TDSimcardsHouseholdMembershipFlowData(
    val householdId: String,
    val realHouseholdId: String?,
) : Parcelable

@Parcelize
data class TDSimcardsWitnessFlowData(
    val name: String,
    val documentType: String,
) : Parcelable

/**
 * The beneficiaries who share one scanned ID document number, for the choice of who collects.
 */
@Parcelize
data class TDSimcardsDistributionCollectorFlowData(
    val beneficiaries: List<TDSimcardsPeldaDorData>,
) : Parcelable
