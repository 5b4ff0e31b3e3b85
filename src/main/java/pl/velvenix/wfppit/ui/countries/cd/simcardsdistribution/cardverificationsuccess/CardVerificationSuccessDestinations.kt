/*
 * Builds the navigation action that carries the card's flow data to the simcards confirmation
 * screen. ShowSimcardsConfirmationScreen pairs a fixed action id with a Bundle that is rebuilt on
 * each read of arguments. The Bundle stores the data under one key, as Parcelable or Serializable
 * depending on which interface the data class implements.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R.id as ResourceIds
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

class CardVerificationSuccessDestinations {
    data class ShowSimcardsConfirmationScreen(val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData) : NavDirections {
        override val actionId: Int
            get() = ResourceIds.showSimcardsConfirmationScreen

        /**
         * A getter, so each read makes and fills a new Bundle instead of caching one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both goes in as Parcelable.
                // The key must stay equal to the argument name the confirmation screen reads,
                // cdSimcardsTeldaTixData.
                if (Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    result.putParcelable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Parcelable)
                    return result
                }
                // Reached only when the type is not Parcelable. A type that implements neither
                // interface throws here, at the moment arguments is read.
                if (!Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    throw UnsupportedOperationException(
                        CDSimcardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Serializable)
                return result
            }
    }

    companion object
}
