/*
 * Wraps an MGPridaTiaFlowData in a navigation action whose target is the card verification screen,
 * and writes that data into a Bundle under a fixed key whenever the action's arguments are read.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import java.io.Serializable

class DuplicateIdSelectionDirections private constructor() {
    data class ShowCardVerificationScreen(
        val madagascarPridaTiaFlowData: MGPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showCardVerificationScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on every read. Parcelable is tested before Serializable,
                // so a type that implements both is stored as Parcelable, and a type that
                // implements neither throws here.
                if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    putParcelable("madagascarPridaTiaFlowData", this@ShowCardVerificationScreen.madagascarPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    putSerializable("madagascarPridaTiaFlowData", this@ShowCardVerificationScreen.madagascarPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(MGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        /**
         * Factory for the action. The outer class has a private constructor and is never
         * instantiated, so it only serves as a namespace.
         */
        fun showCardVerification(madagascarPridaTiaFlowData: MGPridaTiaFlowData) = ShowCardVerificationScreen(madagascarPridaTiaFlowData)
    }
}
