package pl.velvenix.wfppit.ui.countries.pe.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.CardDistributionSteps

/**
 * Peru's card distribution as it goes from screen to screen: the beneficiary who collects, the card
 * read for them once it is checked, and the step the distribution reached.
 */
@Parcelize
data class PEPridaTiaFlowData(
    val beneficiary: PEPeldaDorData,
    val cardBarcode: String? = null,
    var currentStep: CardDistributionSteps? = null,
) : Parcelable
