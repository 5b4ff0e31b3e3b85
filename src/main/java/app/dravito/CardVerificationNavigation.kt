/*
 * Builds the navigation request that opens the card verification screen, carrying one
 * TEZINLIPridaTiaFlowData under the key "tezinliPridaTiaFlowData". Callers use
 * showCardVerificationAction, and the navigator reads actionId and arguments from the returned
 * ShowCardVerificationScreen. Whatever reads the argument on the destination must use the same
 * key.
 */
package app.dravito

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

class CardVerificationNavigation {
    data class ShowCardVerificationScreen(
        val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showCardVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type that implements both is
                // stored with putParcelable. The check runs on the class, not on the instance.
                if (Parcelable::class.java.isAssignableFrom(
                        TEZINLIPridaTiaFlowData::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("tezinliPridaTiaFlowData",
                        this.tezinliPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        TEZINLIPridaTiaFlowData::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("tezinliPridaTiaFlowData",
                        this.tezinliPridaTiaFlowData as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the directions object
                    // is created.
                    throw UnsupportedOperationException(
                        TEZINLIPridaTiaFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun showCardVerificationAction(
            tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
        ): NavDirections = ShowCardVerificationScreen(tezinliPridaTiaFlowData)
    }
}
