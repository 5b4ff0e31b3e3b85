package pl.velvenix.wfppit.ui.countries.zw.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What Zimbabwe's card distribution carries from screen to screen (written from its callers): the
 * collector, the card to hand over and the witnesses who vouch for a collector without an ID.
 */
@Parcelize
data class ZWPridaTiaFlowData(
    val peldaDorData: ZWPeldaDorData,
    val card: ZWCardFlowData,
    val witnesses: List<ZWWitnessFlowData> = emptyList(),
) : Parcelable {
    /** The card verification's name for the collector. */
    val beneficiary: ZWPeldaDorData get() = peldaDorData

    /** The bank-account confirmation's one witness. */
    val witness: ZWWitnessFlowData? get() = witnesses.firstOrNull()

    /** The confirmation's name for the card. */
    val zWCardsConfirmationAddCardsData: ZWCardFlowData get() = card

    /** The ID form's view of the collector: who, their household and the ID on record. */
    val cardDetails: ZWCardDetails get() = peldaDorData.run {
        ZWCardDetails(id, fullName, householdInfo, document?.idType ?: idType, document?.idNumber ?: idNumber)
    }
}

/**
 * The collector as Zimbabwe's ID form reads them (written from ZWLorraTraScreen).
 */
data class ZWCardDetails(
    val beneficiaryId: String,
    val beneficiaryFullName: String,
    val householdInfo: String,
    val idDocumentType: String?,
    val document: String?,
)
