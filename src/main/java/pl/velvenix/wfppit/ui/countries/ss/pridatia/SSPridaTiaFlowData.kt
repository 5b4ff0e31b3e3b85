package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What South Sudan's card distribution carries from screen to screen: the beneficiary and the card
 * found for them.
 */
@Parcelize
data class SSPridaTiaFlowData(val beneficiary: SSPeldaDorData, val card: SSCardFlowData) : Parcelable {
    /** The card, as the confirmation names it. */
    val cardDetailsCaptureFlowData: SSCardFlowData get() = card
}
