/*
 * Builds the navigation action from the card verification success screen to the confirmation
 * screen. showConfirmationScreen wraps the flow data in ShowConfirmationScreen. Its actionId names
 * the action, and its arguments property builds a new Bundle on every read, storing the data under
 * the key ssPridaTiaFlowData.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

class SSCardVerificationSuccessScreenDirections private constructor() {
    companion object {
        fun showConfirmationScreen(ssPridaTiaFlowData: SSPridaTiaFlowData): NavDirections =
            ShowConfirmationScreen(ssPridaTiaFlowData)
    }

    data class ShowConfirmationScreen(
        val ssPridaTiaFlowData: SSPridaTiaFlowData,
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.showConfirmationScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. A type that implements neither throws when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java)) {
                result.putParcelable(
                    "ssPridaTiaFlowData",
                    this@ShowConfirmationScreen.ssPridaTiaFlowData as Parcelable,
                )
            } else if (Serializable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java)) {
                result.putSerializable(
                    "ssPridaTiaFlowData",
                    this@ShowConfirmationScreen.ssPridaTiaFlowData as Serializable,
                )
            } else {
                throw UnsupportedOperationException(
                    SSPridaTiaFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }
    }
}
