/*
 * Builds the navigation action that moves from the card scanner to the verification success
 * screen, carrying the card flow data. The companion factory wraps the data in
 * ShowVerificationSuccessScreen. Each time its arguments getter is read, it packs the data into a
 * new Bundle under the key "joBankPridaTiaFlowData".
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

class CardScannerDestinations {
    data class ShowVerificationSuccessScreen(
        val joBankPridaTiaFlowData: JOBankPridaTiaFlowData
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.showVerificationSuccessScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared class, not the runtime instance, so the same branch
                // is taken on every call. Parcelable is tried first, so a type implementing both
                // is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java)) {
                    result.putParcelable("joBankPridaTiaFlowData", joBankPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java)) {
                    result.putSerializable("joBankPridaTiaFlowData", joBankPridaTiaFlowData as Serializable)
                } else {
                    // This throws when the arguments are read, not when the action is built, so a
                    // bad type only fails once navigation asks for the Bundle.
                    throw UnsupportedOperationException("${JOBankPridaTiaFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun showVerificationSuccessScreen(joBankPridaTiaFlowData: JOBankPridaTiaFlowData): NavDirections =
            ShowVerificationSuccessScreen(joBankPridaTiaFlowData)
    }
}
