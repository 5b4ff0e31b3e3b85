package pl.velvenix.wfppit.ui.countries.mg.pridatia

import android.os.Parcelable
import app.distribution4.MGBeneficiary
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.StringResources

/**
 * A beneficiary as Madagascar's card distribution carries it (app.mg.beneficiary's mapper fills it).
 */
@Parcelize
data class MGPeldaDorData(
    val beneficiaryId: String,
    val fullName: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val roleName: String,
    val documentNumber: String?,
    val documentType: String?,
    val householdMembership: List<MGHouseholdMembershipFlowData>,
    val lastName: String = "",
) : Parcelable

@Parcelize
data class MGHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
) : Parcelable

/**
 * The household card scanned and the beneficiaries of its household, for the choice of who collects.
 */
@Parcelize
data class MGPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val beneficiaries: List<MGPeldaDorData>,
) : Parcelable

/** The names the flow's screens read the beneficiary's fields under. */
val MGPeldaDorData.role: String get() = roleName
val MGPeldaDorData.householdNumber: String get() = realHouseholdId
val MGPeldaDorData.householdCode: String get() = realHouseholdId
val MGPeldaDorData.cardId: String get() = documentNumber.orEmpty()
val MGPeldaDorData.id: String get() = beneficiaryId
/** The household whose card the beneficiary collects. */
val MGPeldaDorData.beneficiaryCode: String get() = householdId
val MGPridaTiaCollectorFlowData.personalId: String get() = inputIdentifier

/** A beneficiary of the site as the flow carries them (the household scanner, the search by name, the ID document). */
fun MGBeneficiary.toFlowData(stringResources: StringResources) = MGPeldaDorData(id, name, householdId, householdName, realHouseholdId,
    stringResources.getString(if (isMainBeneficiary) R.string.principal else R.string.alternate), idNumber, idType,
    householdMembership.orEmpty().map { MGHouseholdMembershipFlowData(it.householdId, it.householdName, it.realHouseholdId) }, lastName)
