/*
 * Describes the navigation action from the card verification success step to the confirmation
 * screen, packing the flow data into a Bundle under one fixed key. Callers build it through the
 * companion factory and pass it to a navigator.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData
import java.io.Serializable

class CardVerificationSuccessDirections {

    data class ShowChadSimcardsConfirmationScreen(
        val chadSimcardsTeldaTixData: TDSimcardsTeldaTixData
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.showChadSimcardsConfirmationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not on the runtime object, and Parcelable
                // wins when both apply; the key string is what the destination has to read back.
                if (Parcelable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)) {
                    result.putParcelable(
                        "chadSimcardsTeldaTixData",
                        this.chadSimcardsTeldaTixData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        TDSimcardsTeldaTixData::class.java
                    )
                ) {
                    result.putSerializable(
                        "chadSimcardsTeldaTixData",
                        this.chadSimcardsTeldaTixData as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        TDSimcardsTeldaTixData::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
                // Each read of arguments builds a new Bundle.
                return result
            }
    }

    /**
     * Factory that returns the action typed as NavDirections, as the success view model uses it.
     */
    companion object {
        fun showChadSimcardsConfirmationScreen(
            chadSimcardsTeldaTixData: TDSimcardsTeldaTixData
        ): NavDirections = ShowChadSimcardsConfirmationScreen(chadSimcardsTeldaTixData)
    }
}
