/*
 * Describes the navigation action from the DravoDor screen to card verification. It packs the flow
 * data under the same bundle key that DravoDorScreenArgs.fromBundle reads on the receiving side.
 */
package app.ui.witnessform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * The private constructor and empty companion mean nothing here is instantiated, so callers build
 * the nested direction type directly.
 */
class DravoDorScreenDirections private constructor() {

    companion object {
    }

    /**
     * As a data class, two directions with equal flow data compare equal and share a hash code.
     */
    data class ShowCardVerificationScreen(val flowData: CGPridaTiaFlowData) : NavDirections {

        /**
         * Points to an action ID in the generated R class, and the navigation graph must define an
         * action with this ID. The graph is not part of this code.
         */
        override val actionId: Int
            get() = R.id.showCardVerificationScreen

        /**
         * Builds a fresh Bundle on each read. Parcelable is tested first, so a type implementing
         * both interfaces goes through putParcelable. The key must match the one
         * DravoDorScreenArgs.fromBundle reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    bundle.putParcelable("cgPridaTiaFlowData", this.flowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    bundle.putSerializable("cgPridaTiaFlowData", this.flowData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

        override fun toString(): String {
            return "ShowCardVerificationScreen(cgPridaTiaFlowData=$flowData)"
        }
    }
}
