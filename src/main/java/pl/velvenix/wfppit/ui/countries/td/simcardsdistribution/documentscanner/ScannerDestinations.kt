/*
 * Holds navigation directions out of the scanner flow. Each data class pairs an action id with a
 * Bundle that carries a single argument under a fixed key. The Bundle is rebuilt on every read of
 * arguments, and the receiving destination must read the argument under the same key.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

class ScannerDestinations {

    /**
     * Carries the card data to the card verification destination under the key
     * "chadSimcardsTeldaTixData".
     */
    data class ShowChadCardVerificationScreen(
        val chadSimcardsTeldaTixData: TDSimcardsTeldaTixData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showChadCardVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not on the runtime type of the value.
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)) {
                    result.putParcelable("chadSimcardsTeldaTixData", chadSimcardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)) {
                    result.putSerializable("chadSimcardsTeldaTixData", chadSimcardsTeldaTixData as Serializable)
                } else {
                    // Thrown on every read of arguments when the type implements neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(
                        TDSimcardsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Uses the same Parcelable-then-Serializable scheme to carry the collector flow data to the
     * duplicate ID selection destination.
     */
    data class ShowChadDuplicateIdSelectionScreen(
        val chadSimcardsDistributionCollectorFlowData: TDSimcardsDistributionCollectorFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showChadDuplicateIdSelectionScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TDSimcardsDistributionCollectorFlowData::class.java)) {
                    result.putParcelable("chadSimcardsDistributionCollectorFlowData", chadSimcardsDistributionCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TDSimcardsDistributionCollectorFlowData::class.java)) {
                    result.putSerializable("chadSimcardsDistributionCollectorFlowData", chadSimcardsDistributionCollectorFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TDSimcardsDistributionCollectorFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
