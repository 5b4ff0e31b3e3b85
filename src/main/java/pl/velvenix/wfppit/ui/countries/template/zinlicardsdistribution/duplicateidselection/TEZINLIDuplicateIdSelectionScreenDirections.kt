/*
 * Builds the navigation action that goes from beneficiary selection to card verification. It
 * carries the chosen flow data in a `Bundle` under the key "tezinliPridaTiaFlowData", which is the
 * key the target screen's arguments must read.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

/**
 * The private constructor means callers go through the companion factory.
 */
class TEZINLIDuplicateIdSelectionScreenDirections private constructor() {
    data class ShowCardVerificationScreen(val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData) :
        NavDirections {
        override val actionId: Int = R.id.showCardVerificationScreen

        /**
         * A new `Bundle` is built on each read. `Parcelable` is tried before `Serializable`, and a
         * type that is neither throws.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                    result.putParcelable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                    result.putSerializable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TEZINLIPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the action as plain `NavDirections`, which is what the navigator accepts.
         */
        fun showCardVerificationScreen(tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData): NavDirections =
            ShowCardVerificationScreen(tezinliPridaTiaFlowData)
    }
}
