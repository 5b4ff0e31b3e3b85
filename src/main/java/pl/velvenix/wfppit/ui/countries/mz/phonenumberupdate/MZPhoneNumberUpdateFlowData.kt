package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the phone number update flow carries from screen to screen: the card found.
 */
@Parcelize
data class MZPhoneNumberUpdateFlowData(val cardFlowData: MZPhoneUpdateCardFlowData) : Parcelable
