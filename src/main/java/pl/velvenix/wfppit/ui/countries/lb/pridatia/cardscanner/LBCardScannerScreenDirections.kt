/*
 * Describes the navigation action from the card scanner to the verification success screen and
 * carries the flow data with it. Callers go through the companion factory. The arguments Bundle is
 * rebuilt on every access and uses the same key that LBCardScannerScreenArgs.fromBundle reads
 * back.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * With a private constructor, the class only groups the factory and the action type.
 */
class LBCardScannerScreenDirections private constructor() {
    companion object {
        fun showVerificationSuccessScreen(lbPridaTiaFlowData: LBPridaTiaFlowData): NavDirections =
            ShowVerificationSuccessScreen(lbPridaTiaFlowData)
    }

    data class ShowVerificationSuccessScreen(
        val lbPridaTiaFlowData: LBPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int get() = R.id.showVerificationSuccessScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type that implements both interfaces is stored
                // as Parcelable. A type that implements neither makes reading the arguments throw.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
