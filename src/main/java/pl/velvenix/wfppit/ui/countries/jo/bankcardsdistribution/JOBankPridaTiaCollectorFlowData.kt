/*
 * A Parcelable pair of an input identifier and a list of card records, each of which is parcelled
 * through JOBankCardFlowData.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JOBankPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBankCardsForCaseNumber: ArrayList<JOBankCardFlowData>,
) : Parcelable
