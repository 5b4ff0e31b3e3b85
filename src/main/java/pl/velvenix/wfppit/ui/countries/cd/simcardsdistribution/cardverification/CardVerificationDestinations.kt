/*
 * Builds the navigation action that opens the card scanner, packing the TeldaTix data into a
 * Bundle under the cdSimcardsTeldaTixData key.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

class CardVerificationDestinations {
    companion object
    data class ShowCardScannerScreen(val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData): NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type that implements both interfaces is always
                // parcelled, not serialized.
                if (Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    result.putParcelable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Parcelable)
                    return result
                }
                // Reached only for types that are not Parcelable; a type that is also not
                // Serializable cannot go into a Bundle and throws here.
                if (!Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    throw UnsupportedOperationException(
                        CDSimcardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Serializable)
                return result
            }

        /**
         * Resource id of the navigation action that the NavController follows with these
         * arguments.
         */
        override val actionId: Int
            get() = R.id.showCardScannerScreen
    }
}
