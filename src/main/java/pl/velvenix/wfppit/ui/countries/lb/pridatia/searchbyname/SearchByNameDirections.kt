/*
 * Navigation directions from the search-by-name screen. Each nested class pairs a navigation
 * action id with the flow data, and packs that data into a new Bundle when the navigation
 * component reads its arguments. Both destinations carry the same single argument under the same
 * key and build it the same way.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class SearchByNameDirections private constructor() {
    public data class ShowDocumentVerificationScreen(
        public val lbPridaTiaFlowData: LBPridaTiaFlowData,
    ) : NavDirections {
        public override val actionId: Int = R.id.showDocumentVerificationScreen

        /**
         * A new Bundle is built on every read, with the flow data under the key
         * "lbPridaTiaFlowData", which the destination must read back.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not the instance. Parcelable is tried first,
                // so a type that implements both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable("lbPridaTiaFlowData",
                            this.lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable("lbPridaTiaFlowData",
                            this.lbPridaTiaFlowData as Serializable)
                } else {
                    // Thrown only when arguments is read, that is at navigation time, not when the
                    // direction is constructed.
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public data class ShowWelbeViaScreen(
        public val lbPridaTiaFlowData: LBPridaTiaFlowData,
    ) : NavDirections {
        /**
         * Uses the same "lbPridaTiaFlowData" key as the other direction, so either destination
         * reads the argument the same way.
         */
        public override val actionId: Int = R.id.showWelbeViaScreen

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable("lbPridaTiaFlowData",
                            this.lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable("lbPridaTiaFlowData",
                            this.lbPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object
}
