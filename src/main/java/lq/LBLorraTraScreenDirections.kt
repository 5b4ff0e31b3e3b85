/*
 * Describes the navigation from the LB lorra-tra screen to card verification, with the flow data
 * as its only argument. The outer class has a private constructor, so callers create
 * ShowCardVerificationScreen directly and hand it to a navigator.
 */
package lq

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class LBLorraTraScreenDirections private constructor() {
    data class ShowCardVerificationScreen(
        val lbPridaTiaFlowData: LBPridaTiaFlowData
    ) : NavDirections {
        /**
         * The destination comes from this resource id; equality of the data class depends only on
         * the flow data.
         */
        override val actionId: Int = R.id.showCardVerificationScreen

        override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle holding the flow data under the key
                // lbPridaTiaFlowData.
                val result = Bundle()
                when {
                    // Chosen by the declared class: a Parcelable type is written with
                    // putParcelable, otherwise a Serializable one with putSerializable.
                    Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ->
                        result.putParcelable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as Parcelable)
                    Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ->
                        result.putSerializable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as Serializable)
                    else -> throw UnsupportedOperationException(
                        LBPridaTiaFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
