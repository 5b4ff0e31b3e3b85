/*
 * Builds the two navigation actions that leave the document scanner, each pairing a fixed action
 * id with a Bundle holding one flow data object. Each arguments getter tries Parcelable first,
 * then Serializable, and otherwise throws UnsupportedOperationException. Because the checks are
 * made on the class and not on the instance, a given type always takes the same branch.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

/**
 * The private constructor and empty companion mean this class is only a namespace for the two
 * direction types.
 */
class CDSimcardsDocumentScannerDirections private constructor() {
    
    data class ShowDuplicateIdSelectionScreen(
        val cdSimcardsDistributionCollectorFlowData: CDSimcardsDistributionCollectorFlowData
    ) : NavDirections {
        /**
         * This id must match an action in the navigation graph, or the nav controller throws when
         * navigating with this direction.
         */
        override val actionId: Int = R.id.showDuplicateIdSelectionScreen
        /**
         * A new Bundle is built on each access. Key names must match what the destination reads,
         * for example "cdSimcardsTeldaTixData" in fromBundle.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(CDSimcardsDistributionCollectorFlowData::class.java)) {
                    putParcelable("cdSimcardsDistributionCollectorFlowData", cdSimcardsDistributionCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CDSimcardsDistributionCollectorFlowData::class.java)) {
                    putSerializable("cdSimcardsDistributionCollectorFlowData", cdSimcardsDistributionCollectorFlowData as Serializable)
                } else {
                    // The exception is thrown when arguments is read, not when the direction is
                    // built, so the failure only shows at navigation time.
                    throw UnsupportedOperationException("${CDSimcardsDistributionCollectorFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
    
    data class ShowCardVerificationScreen(
        val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData
    ) : NavDirections {
        override val actionId: Int = R.id.showCardVerificationScreen
        /**
         * A new Bundle is built on each access, under the same key name that
         * CDSimcardsDocumentScannerScreenArgs.fromBundle reads for its own input.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    putParcelable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                    putSerializable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException("${CDSimcardsTeldaTixData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object
}
