/*
 * Builds the navigation action from the card scanner to the verification success screen and
 * carries the flow data with it. The public companion factory is the only way to get the private
 * action class. That class supplies the destination id and packs the flow data into a Bundle under
 * the key that the matching args class reads back.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import java.io.Serializable

class HTCardScannerDirections private constructor() {
    companion object {
        fun showVerificationSuccessScreen(haitiPridaTiaFlowData: HTPridaTiaFlowData): NavDirections =
            ShowVerificationSuccessScreen(haitiPridaTiaFlowData)
    }

    private data class ShowVerificationSuccessScreen(
        val haitiPridaTiaFlowData: HTPridaTiaFlowData,
    ) : NavDirections {
        override val actionId: Int = R.id.showVerificationSuccessScreen

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The checks run against the declared class, so the branch is the same on every
                // call. Parcelable is tried before Serializable, and a type that is neither throws
                // whenever arguments is read.
                if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    result.putParcelable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    result.putSerializable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
