/*
 * Parcelable card id, barcode and optional phone number that the scanner hands to the phone update
 * flow.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MZPhoneUpdateCardFlowData(
        val id: String,
        val barcode: String,
        val phoneNumber: String?
) : Parcelable
