/*
 * Builds the navigation action to the card verification screen. The action packs the flow data
 * into a Bundle under the key "cgPinsTeldaTixData", and PinDravoDorScreenArgs.fromBundle reads
 * that same key back.
 */
package app.sync3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to obtain an action.
 */
class PinDravoDorDirections private constructor() {
    data class ShowCardVerificationScreen(val cgPinsTeldaTixData: CGPinsTeldaTixData) : NavDirections {
        override val actionId: Int = R.id.showCardVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable. If it implements neither, every read of arguments throws, while
                // constructing the action does not.
                if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putParcelable("cgPinsTeldaTixData", cgPinsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putSerializable("cgPinsTeldaTixData", cgPinsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers see only actionId and arguments.
         */
        fun showCardVerificationScreen(cgPinsTeldaTixData: CGPinsTeldaTixData):
                NavDirections = ShowCardVerificationScreen(cgPinsTeldaTixData)
    }
}
