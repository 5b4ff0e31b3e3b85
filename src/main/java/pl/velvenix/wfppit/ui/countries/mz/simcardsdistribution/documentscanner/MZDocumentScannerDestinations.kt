/*
 * Builds the navigation actions that leave the document scanner, one toward card verification and
 * one toward duplicate ID selection, each carrying a single flow-data object. Callers use the
 * companion factories and get a NavDirections whose actionId names the navigation action and whose
 * arguments Bundle is built anew on each read. The value goes in with putParcelable when its
 * declared class implements Parcelable, otherwise with putSerializable. An
 * UnsupportedOperationException comes only when arguments is read, not when the direction is made.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

@Suppress("UNCHECKED_CAST")
class MZDocumentScannerDestinations {

    companion object {
        /**
         * Returns a plain NavDirections so callers never touch the private data class; equal flow
         * data gives equal directions.
         */
        fun showMZCardVerificationScreen(
            mozambiquePridaTiaFlowData: MZPridaTiaFlowData,
        ): NavDirections = ShowMZCardVerificationScreen(mozambiquePridaTiaFlowData)

        fun showMZDuplicateIdSelectionScreen(
            mozambiquePridaTiaCollectorFlowData: pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData,
        ): NavDirections = ShowMZDuplicateIdSelectionScreen(mozambiquePridaTiaCollectorFlowData)
    }

    private data class ShowMZCardVerificationScreen(
        val mozambiquePridaTiaFlowData: MZPridaTiaFlowData,
    ) : NavDirections {
        override val actionId: Int = R.id.showMZCardVerificationScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test looks at the declared class, not the instance, so every call takes the
                // same branch; the key string is the argument name the destination reads.
                if (Parcelable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    result.putParcelable("mozambiquePridaTiaFlowData",
                            this.mozambiquePridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    result.putSerializable("mozambiquePridaTiaFlowData",
                            this.mozambiquePridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(MZPridaTiaFlowData::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same scheme as the card verification direction, but with the collector flow data under its
     * own key.
     */
    private data class ShowMZDuplicateIdSelectionScreen(
        val mozambiquePridaTiaCollectorFlowData: pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData,
    ) : NavDirections {
        override val actionId: Int = R.id.showMZDuplicateIdSelectionScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData::class.java)) {
                    result.putParcelable("mozambiquePridaTiaCollectorFlowData",
                            this.mozambiquePridaTiaCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData::class.java)) {
                    result.putSerializable("mozambiquePridaTiaCollectorFlowData",
                            this.mozambiquePridaTiaCollectorFlowData as Serializable)
                } else {
                    // Reached only if the collector flow-data class is neither Parcelable nor
                    // Serializable, and then on every read of arguments.
                    throw UnsupportedOperationException(
                        pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
