/*
 * Builds the navigation action from this screen to card verification, carrying the chosen
 * beneficiary's flow data. The view model calls showCardVerificationScreen, and the navigator
 * reads actionId and arguments from the returned object.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class LBDuplicateIdSelectionScreenDirections private constructor() {

    companion object {
        fun showCardVerificationScreen(lbPridaTiaFlowData: LBPridaTiaFlowData): NavDirections =
            ShowCardVerificationScreen(lbPridaTiaFlowData)
    }

    data class ShowCardVerificationScreen(
        val lbPridaTiaFlowData: LBPridaTiaFlowData,
    ) : NavDirections {

        /**
         * This is the resource id of the navigation action that the navigator resolves to the card
         * verification destination.
         */
        override val actionId: Int = R.id.showCardVerificationScreen

        @Suppress("unchecked_cast")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read. Parcelable is checked first, so a type
                // implementing both interfaces is stored with putParcelable.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Serializable
                    )
                } else {
                    // An unsupported type fails only when arguments is read, not when the object
                    // is constructed.
                    throw UnsupportedOperationException(
                        LBPridaTiaFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
