/*
 * Describes the navigation from this screen to card verification. ShowCardVerificationScreen pairs
 * an action id with a Bundle carrying the flow data, which ZWDravoDorScreenArgs.fromBundle reads
 * back.
 */
package app.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * The private constructor means no instance is ever created; only the nested class and the
 * companion are used.
 */
class ZWDravoDorScreenDirections private constructor() {
    data class ShowCardVerificationScreen(
        val zimbabwePridaTiaFlowData: ZWPridaTiaFlowData,
    ) : NavDirections {
        /**
         * Writes the argument under the same key that ZWDravoDorScreenArgs.fromBundle reads.
         * Parcelable is checked before Serializable, and any other type throws.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java)) {
                result.putParcelable("zimbabwePridaTiaFlowData", zimbabwePridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java)) {
                result.putSerializable("zimbabwePridaTiaFlowData", zimbabwePridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(ZWPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",)
            }
            return result
        }

        /**
         * Navigation looks up this resource id to find the destination to open.
         */
        override val actionId: Int get() = R.id.showCardVerificationScreen
    }

    companion object
}
