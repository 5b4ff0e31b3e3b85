package pl.velvenix.wfppit.ui.countries.pe.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.CardDistributionSteps

/**
 * Peru's card distribution as it goes from screen to screen: the beneficiary who collects, the card
 * read for them once it is checked, the step the distribution reached, and the witnesses who vouch for
 * a collector without an ID.
 */
@Parcelize
data class PEPridaTiaFlowData(
    val beneficiary: PEPeldaDorData,
    val cardBarcode: String? = null,
    var currentStep: CardDistributionSteps? = null,
    val witnesses: List<PEWitnessFlowData> = emptyList(),
) : Parcelable

/**
 * A witness who vouches for a collector without an ID: the document they showed and their name.
 */
@Parcelize
data class PEWitnessFlowData(
    val documentType: String,
    val documentNumber: String,
    val firstName: String,
    val lastName: String,
) : Parcelable
