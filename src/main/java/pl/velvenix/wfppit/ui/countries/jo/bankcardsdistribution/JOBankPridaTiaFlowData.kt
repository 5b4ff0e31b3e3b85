package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What Jordan's bank card distribution carries from screen to screen: the card being handed out.
 */
@Parcelize
data class JOBankPridaTiaFlowData(val card: JOBankCardFlowData) : Parcelable {
    /** The case the card is kept for. */
    val caseNumber: String get() = card.householdId
}
