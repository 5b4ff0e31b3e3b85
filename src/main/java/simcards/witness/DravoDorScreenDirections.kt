/*
 * Builds the navigation action that carries a TESimcardsTeldaTixData to the card verification
 * screen. The view model passes an instance of it to its navigator.
 * TESimcardsDravoDorScreenArgs.fromBundle reads a bundle by the same
 * "templateSimcardsTeldaTixData" key.
 */
package simcards.witness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

class DravoDorScreenDirections {
    companion object

    data class ShowCardVerificationScreen(
        val templateSimcardsTeldaTixData: TESimcardsTeldaTixData
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // The type check runs on the declared class, not on the value, so the same branch is
            // taken on every call. Parcelable wins when the class is both.
            if (Parcelable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
                result.putParcelable("templateSimcardsTeldaTixData", templateSimcardsTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
                result.putSerializable("templateSimcardsTeldaTixData", templateSimcardsTeldaTixData as Serializable)
            } else {
                throw UnsupportedOperationException(TESimcardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.showCardVerificationScreen
    }
}
