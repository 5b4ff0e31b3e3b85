/*
 * Packages the flow data into a Bundle for the card scanner navigation action. It uses the same
 * key that ZaldeRenScreenArgs.fromBundle reads back, so renaming the key on only one side breaks
 * the handoff.
 */
package app.zalderen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * The private constructor and empty companion leave only the nested direction class usable.
 */
class ZaldeRenScreenDirections private constructor() {
    companion object {
    }
    data class ShowCardScannerScreen(
        val cgPridaTiaFlowData: CGPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.showCardScannerScreen
        /**
         * A new Bundle is built on every read of this property.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a class implementing both is
                // stored as a parcelable.
                if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putParcelable("cgPridaTiaFlowData",  this.cgPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putSerializable("cgPridaTiaFlowData",  this.cgPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
