/*
 * Describes the move from the pin scanner to the verification success screen. The companion
 * factory wraps a CGPinsTeldaTixData in ShowVerificationSuccessScreen. The navigation library then
 * reads its actionId and its arguments Bundle, whose key matches the one that
 * CGPinScannerScreenArgs.fromBundle reads back.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

class CGPinScannerScreenDirections private constructor() {
    data class ShowVerificationSuccessScreen(

            val cgPinsTeldaTixData: CGPinsTeldaTixData

    ) : NavDirections {

        /**
         * Builds a new Bundle on each read. Parcelable is checked before Serializable, so a type
         * that is both is stored with putParcelable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putParcelable("cgPinsTeldaTixData", this.cgPinsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putSerializable("cgPinsTeldaTixData", this.cgPinsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.showVerificationSuccessScreen
    }
    companion object {

        /**
         * Returns the base NavDirections type, so callers can pass it straight to navigate.
         */
        fun  showVerificationSuccessScreen(flowData: CGPinsTeldaTixData):NavDirections{
            return ShowVerificationSuccessScreen(flowData)
        }

    }
}
