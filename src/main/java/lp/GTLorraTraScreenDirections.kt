/*
 * Describes the navigation from the GT lorra-tra screen to card verification, with the flow data
 * as its only argument. The outer class has a private constructor, so callers create
 * ShowCardVerificationScreen directly and hand it to a navigator.
 */
package lp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

class GTLorraTraScreenDirections private constructor() {
    data class ShowCardVerificationScreen(
        val gtPridaTiaFlowData: GTPridaTiaFlowData
    ) : NavDirections {
        /**
         * The destination comes from this resource id; equality of the data class depends only on
         * the flow data.
         */
        override val actionId: Int = R.id.showCardVerificationScreen

        override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle holding the flow data under the key
                // gtPridaTiaFlowData.
                val result = Bundle()
                when {
                    // Chosen by the declared class: a Parcelable type is written with
                    // putParcelable, otherwise a Serializable one with putSerializable.
                    Parcelable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java) ->
                        result.putParcelable("gtPridaTiaFlowData", this.gtPridaTiaFlowData as Parcelable)
                    Serializable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java) ->
                        result.putSerializable("gtPridaTiaFlowData", this.gtPridaTiaFlowData as Serializable)
                    else -> throw UnsupportedOperationException(
                        GTPridaTiaFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
