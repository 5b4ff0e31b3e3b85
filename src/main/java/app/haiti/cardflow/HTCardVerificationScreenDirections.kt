/*
 * Builds the navigation action from the card verification screen to the card scanner screen,
 * carrying the Haiti flow data in a Bundle. The companion is empty, so callers construct
 * ShowCardScannerScreen directly. Its arguments getter creates a new Bundle on each read. It
 * stores the data as Parcelable when the type allows it, otherwise as Serializable, and throws if
 * it is neither.
 */
package app.haiti.cardflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

/**
 * Directions for Haiti card verification screen
 */
class HTCardVerificationScreenDirections private constructor() {

    companion object {
    }

    /**
     * Bundles the flow data under the key haitiPridaTiaFlowData, the same name
     * HTCardVerificationScreenArgs reads.
     */
    data class ShowCardScannerScreen(
        private val haitiPridaTiaFlowData: HTPridaTiaFlowData
    ) : NavDirections {
        /**
         * This id comes from the generated R class, so the navigation graph must define an action
         * with it.
         */
        override val actionId: Int get() = R.id.showCardScannerScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                result.putParcelable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                result.putSerializable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Serializable)
            } else {
                // This is a class-level check, so if it fails it fails on every read, whatever the
                // value.
                throw UnsupportedOperationException(
                    HTPridaTiaFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
