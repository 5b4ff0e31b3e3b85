package pl.velvenix.wfppit.ui.countries.cg.pridatia

import android.os.Parcelable
import app.distribution.model3.CGItem
import kotlinx.parcelize.Parcelize

/**
 * What the Republic of Congo's card distribution carries from screen to screen: the beneficiary
 * chosen, the household's card and the witnesses. The screens name the beneficiary beneficiary,
 * peldaDorData or cgPeldaDorData, and the card card, cardBox or cardFlowData.
 */
@Parcelize
data class CGPridaTiaFlowData(
    val beneficiary: CGPeldaDorData,
    val card: CGCardFlowData,
    val witnesses: List<CGWitnessFlowData> = emptyList(),
) : Parcelable {
    val peldaDorData get() = beneficiary
    val cgPeldaDorData get() = beneficiary
    val cardBox get() = card
    val cardFlowData get() = card
    val selectedBeneficiary get() = beneficiary
    val cardToDistribution get() = card
}

/**
 * The beneficiary of the distribution, as PeldaDorMapper builds it from the stored beneficiary.
 * The screens read its fields under their own names as well: the role, the full name, the
 * household (its id, name and the real household ID printed on its card) and the ID document.
 */
@Parcelize
data class CGPeldaDorData(
    val id: String,
    val beneficiaryFullName: String,
    val primaryHouseholdId: String,
    val primaryHouseholdName: String,
    val primaryRealHouseholdId: String,
    val beneficiaryRole: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<CGHouseholdMembershipFlowData>,
) : Parcelable {
    val beneficiaryId get() = id
    val identifier get() = id
    val name get() = beneficiaryFullName
    val fullName get() = beneficiaryFullName
    val lastName get() = beneficiaryFullName.substringAfterLast(' ')
    val householdNumber get() = primaryRealHouseholdId
    val role get() = beneficiaryRole
    val householdId get() = primaryHouseholdId
    val householdName get() = primaryHouseholdName
    val household get() = primaryHouseholdName
    val householdCode get() = primaryRealHouseholdId
    val headOfHouseholdId get() = primaryRealHouseholdId
    val headOfHouseholdFullName get() = primaryHouseholdName

    /**
     * The household the card for distribution is kept under.
     */
    val label get() = primaryHouseholdId
    val tpn get() = idNumber
    val idCardNumber get() = idNumber
    val idDocumentNumber get() = idNumber
    val idDocumentId get() = idType
    val documentNumber get() = idNumber
    val documentType get() = idType
}

@Parcelize
data class CGHouseholdMembershipFlowData(
    val primaryHouseholdId: String,
    val primaryHouseholdName: String,
    val primaryRealHouseholdId: String,
) : Parcelable

/**
 * The household's scope card: its id, barcode, scope card number, box, household and last action.
 */
@Parcelize
data class CGCardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String?,
    val boxNumber: String,
    val householdId: String?,
    val lastActionDate: String,
) : Parcelable {
    constructor(item: CGItem) : this(item.id, item.barcode, item.scopecardNumber, item.boxNumber, item.householdId, item.lastActionDate)

    val cardBoxNumber get() = boxNumber
    val selectedCardNumber get() = barcode
}

/**
 * A witness of the distribution; witnessRole is the kind of document the witness showed.
 */
@Parcelize
data class CGWitnessFlowData(
    val idNumber: String,
    val witnessRole: String,
    val firstName: String,
    val lastName: String,
) : Parcelable {
    val name get() = "$firstName $lastName"
    val id get() = idNumber
    val documentNumber get() = idNumber
    val documentType get() = witnessRole
}

/**
 * The beneficiaries an ID or household ID matched, to choose from.
 */
@Parcelize
data class CGPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: List<CGPeldaDorData>,
) : Parcelable
