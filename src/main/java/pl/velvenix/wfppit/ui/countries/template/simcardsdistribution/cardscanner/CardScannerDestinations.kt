/*
 * Describes the one navigation action to the verification success screen. The companion factory
 * wraps the flow data in ShowVerificationSuccessScreen, whose actionId names the navigation action
 * and whose arguments bundle carries the data under the key templateSimcardsTeldaTixData.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import java.io.Serializable

class CardScannerDestinations {

    data class ShowVerificationSuccessScreen(
        val templateSimcardsTeldaTixData: TESimcardsTeldaTixData
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.showVerificationSuccessScreen

        // The flow data is passed either as Parcelable or as Serializable, whichever the class implements.
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes to one Bundle do
                // not reach later reads.
                val result = Bundle()
                // The check uses the declared class, not the runtime object, and Parcelable is
                // tested first, so a class implementing both is always put as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
                    result.putParcelable(
                        "templateSimcardsTeldaTixData",
                        this.templateSimcardsTeldaTixData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
                    result.putSerializable(
                        "templateSimcardsTeldaTixData",
                        this.templateSimcardsTeldaTixData as Serializable
                    )
                } else {
                    // This is thrown when arguments is read, not when the direction object is
                    // created.
                    throw UnsupportedOperationException(
                        TESimcardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun showVerificationSuccessScreen(
            templateSimcardsTeldaTixData: TESimcardsTeldaTixData
        ): NavDirections = ShowVerificationSuccessScreen(templateSimcardsTeldaTixData)
    }
}
