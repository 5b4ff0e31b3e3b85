package pl.velvenix.wfppit.ui.countries.bf.verification.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import java.io.Serializable

/**
 * Each direction pairs an argument Bundle with a destination id, and stores the flow data under
 * the key "dorleTraFlowData", which the receiving screen must read under that same key.
 */
class CardVerificationDirections {
    data class OpenVerificationCardLastFourScannerScreen(
        val dorleTraFlowData: DorleTraFlowData,
    ) : NavDirections {
        // Puts the flow data into the arguments as Parcelable or, failing that, as Serializable
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the declared class, so every instance takes the same branch; if
            // DorleTraFlowData implements neither interface, building the arguments throws
            // UnsupportedOperationException and no Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                result.putParcelable("dorleTraFlowData", dorleTraFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                result.putSerializable("dorleTraFlowData", dorleTraFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Destination id that goes with the Bundle from a().
         */
        override val actionId: Int get() = R.id.openVerificationCardLastFourScannerScreen
    }

    data class OpenVerificationConfirmationScreen(val dorleTraFlowData: DorleTraFlowData,
    ) : NavDirections {
        // Puts the flow data into the arguments as Parcelable or, failing that, as Serializable
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                result.putParcelable("dorleTraFlowData", dorleTraFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                result.putSerializable("dorleTraFlowData", dorleTraFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Destination id that goes with the Bundle from a().
         */
        override val actionId: Int get() = R.id.openVerificationConfirmationScreen
    }

    companion object
}
