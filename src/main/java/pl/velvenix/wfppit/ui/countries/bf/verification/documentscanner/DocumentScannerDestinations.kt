/*
 * Builds the navigation actions that leave the document scanner, each pairing a fixed action id
 * with a bundle that holds one DorleTraFlowData. The view model calls the companion factories,
 * which return the data classes typed only as NavDirections. The navigation component reads
 * actionId and arguments when the action runs.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

/**
 * NavDirections that carry the flow data under the key "dorleTraFlowData".
 */
class DocumentScannerDestinations {

    data class OpenVerificationNoDocumentScreen(val dorleTraFlowData: DorleTraFlowData) : NavDirections {
        override val actionId: Int
            get() = R.id.openVerificationNoDocumentScreen

        /**
         * Builds a new Bundle on every read. The class check picks putParcelable when
         * DorleTraFlowData implements Parcelable, otherwise putSerializable, and throws
         * UnsupportedOperationException if it implements neither, so a type mismatch shows up only
         * when navigation reads the arguments.
         */
        override val arguments: Bundle
            get() {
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
    }

    data class OpenVerificationPhotoCheckScreen(val dorleTraFlowData: DorleTraFlowData) : NavDirections {
        override val actionId: Int
            get() = R.id.openVerificationPhotoCheckScreen

        /**
         * Uses the same packing as the no-document action, so the photo check screen reads the
         * flow data under the same key and by the same type rules.
         */
        override val arguments: Bundle
            get() {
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
    }

    /**
     * Callers go through these factories, so they depend only on NavDirections and not on the
     * concrete classes.
     */
    companion object {
        fun openVerificationNoDocumentScreen(flowData: DorleTraFlowData): NavDirections =
            OpenVerificationNoDocumentScreen(flowData)

        fun openVerificationPhotoCheckScreen(flowData: DorleTraFlowData): NavDirections =
            OpenVerificationPhotoCheckScreen(flowData)
    }
}
