/*
 * Builds the navigation action to the card verification screen and carries the SIM flow data as
 * its only argument. The arguments getter makes a new Bundle on each read. Parcelable is checked
 * first, so a type that implements both Parcelable and Serializable is stored as Parcelable. A
 * type that implements neither throws UnsupportedOperationException when the arguments are built.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

class ShowCardVerificationScreenDirections private constructor() {
    data class ShowCardVerificationScreen(val templateSimcardsTeldaTixData: TESimcardsTeldaTixData) :
        NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // The type check runs on the declared class, not on the value, so the same branch is
            // chosen on every call.
            if (Parcelable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
                result.putParcelable("templateSimcardsTeldaTixData", this.templateSimcardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
                result.putSerializable("templateSimcardsTeldaTixData", this.templateSimcardsTeldaTixData as Serializable)
            } else {
                throw UnsupportedOperationException(TESimcardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * NavController uses this id to pick the action from the navigation graph.
         */
        override val actionId: Int = R.id.showCardVerificationScreen
    }

    companion object
}
