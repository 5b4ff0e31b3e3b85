/*
 * Builds the navigation directions for two destinations reached from the search-by-name screen,
 * each carrying one TESimcardsTeldaTixData. Each direction pairs a fixed action id with an
 * arguments bundle that is rebuilt on every read. Both put the payload under the same key,
 * "templateSimcardsTeldaTixData". The storage format is picked by reflection on the declared
 * payload class: Parcelable first, then Serializable, otherwise an exception is thrown.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

class Destinations {
    data class ShowWelbeViaScreen(
        val templateSimcardsTeldaTixData: TESimcardsTeldaTixData
    ) : NavDirections {
        override val actionId: Int = R.id.showWelbeViaScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared class, not the runtime object, so the branch is the
                // same for every instance. A type that implements both interfaces is stored as a
                // Parcelable.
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
                    // Thrown when the arguments property is read, not when the direction is
                    // constructed.
                    throw UnsupportedOperationException(
                        TESimcardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class ShowDocumentVerificationScreen(
        val templateSimcardsTeldaTixData: TESimcardsTeldaTixData
    ) : NavDirections {
        /**
         * Same payload, key and bundle logic as ShowWelbeViaScreen. Only the action id differs, so
         * both destinations read the argument the same way.
         */
        override val actionId: Int = R.id.showDocumentVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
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
                    throw UnsupportedOperationException(
                        TESimcardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
