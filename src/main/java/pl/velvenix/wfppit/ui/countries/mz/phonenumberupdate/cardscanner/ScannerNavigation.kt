/*
 * NavDirections for the move from the card scanner to the phone number edit screen. It carries the
 * action id and the flow data in an argument bundle that is built anew on each read of arguments.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneNumberUpdateFlowData
import java.io.Serializable

class ScannerNavigation {
    data class ShowMZPhoneNumberUpdateEditScreen(val mzPhoneNumberUpdateFlowData: MZPhoneNumberUpdateFlowData) : NavDirections {
        override val actionId: Int
            get() = R.id.showMZPhoneNumberUpdateEditScreen

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The branch is picked by the declared class: Parcelable is checked first,
                    // then Serializable. If the class implements neither, reading arguments throws
                    // UnsupportedOperationException. Either way the value is stored under the key
                    // "mzPhoneNumberUpdateFlowData".
                    when {
                        Parcelable::class.java.isAssignableFrom(MZPhoneNumberUpdateFlowData::class.java) ->
                            putParcelable("mzPhoneNumberUpdateFlowData", this@ShowMZPhoneNumberUpdateEditScreen.mzPhoneNumberUpdateFlowData as Parcelable)
                        Serializable::class.java.isAssignableFrom(MZPhoneNumberUpdateFlowData::class.java) ->
                            putSerializable("mzPhoneNumberUpdateFlowData", this@ShowMZPhoneNumberUpdateEditScreen.mzPhoneNumberUpdateFlowData as Serializable)
                        else -> throw UnsupportedOperationException(
                            MZPhoneNumberUpdateFlowData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    companion object
}
