/*
 * Describes the three navigation actions out of this screen. Each action pairs a destination id
 * with a Bundle that carries the verification flow data. Callers build one of the nested data
 * classes and pass it to navigation, and the Bundle is built again on every read of arguments. The
 * private constructor and empty companion leave the outer class as a namespace only.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import java.io.Serializable

class TEBankCardVerificationNoIdentityScreenDirections private constructor() {
    data class ShowConfirmationScreen( val templateVerificationFlowData: TEVerificationFlowData) : NavDirections {
        /**
         * Confirmation stores the data under templateVerificationFlowData, unlike the other two
         * actions, so the receiving side must read that key.
         */
        override val actionId: Int get() = R.id.showConfirmationScreen

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // Parcelable is tried first, so a type that is both goes in as Parcelable. If the type
            // is neither, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                bundle.putParcelable("templateVerificationFlowData",
                    this.templateVerificationFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                bundle.putSerializable("templateVerificationFlowData",
                    this.templateVerificationFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    data class ShowDocumentScannerScreen( val templateVerificationCollectorFlowData: TEVerificationFlowData) : NavDirections {
        /**
         * Uses the same key that this screen's own argument parser reads.
         */
        override val actionId: Int get() = R.id.showDocumentScannerScreen

        override val arguments: Bundle get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                bundle.putParcelable("templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                bundle.putSerializable("templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    data class ShowHouseholdScannerScreen( val templateVerificationCollectorFlowData: TEVerificationFlowData) : NavDirections {
        /**
         * Has the same Bundle layout as the document scanner action; only the destination id
         * differs.
         */
        override val actionId: Int get() = R.id.showHouseholdScannerScreen

        override val arguments: Bundle get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                bundle.putParcelable("templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                bundle.putSerializable("templateVerificationCollectorFlowData",
                    this.templateVerificationCollectorFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    companion object {
    }
}
