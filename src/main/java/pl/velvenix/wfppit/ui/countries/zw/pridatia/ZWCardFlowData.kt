package pl.velvenix.wfppit.ui.countries.zw.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card Zimbabwe's flow hands over (written from the card scanner and card verification): its
 * number, the scope box file number a resumed scan is checked against, its box, and the bank account
 * the bank-account confirmation shows.
 */
@Parcelize
data class ZWCardFlowData(
    val cardNumber: String,
    val scopeBoxFileNumber: String,
    val cardBoxNumber: String,
    val accountNumber: String? = null,
) : Parcelable
