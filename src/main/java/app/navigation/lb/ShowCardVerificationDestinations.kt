/*
 * Defines the navigation direction to the card verification screen, which carries the LB flow data
 * as its only argument. The arguments getter builds a new bundle on each access and stores the
 * data under the key lbPridaTiaFlowData. It throws UnsupportedOperationException if the type is
 * neither Parcelable nor Serializable.
 */
package app.navigation.lb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class ShowCardVerificationDestinations private constructor() {
    companion object {
    }

    /**
     * Being a data class, equality and hashCode follow lbPridaTiaFlowData.
     */
    data class ShowCardVerificationScreen(val lbPridaTiaFlowData: LBPridaTiaFlowData) : NavDirections {
        override val actionId: Int get() {
            return R.id.showCardVerificationScreen
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putParcelable("lbPridaTiaFlowData", lbPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putSerializable("lbPridaTiaFlowData", lbPridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
