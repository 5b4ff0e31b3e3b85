/*
 * Navigation directions for the three screens the household scanner can open. Each data class
 * pairs a fixed action ID with a Bundle that holds its single argument, and the companion
 * factories return these directions typed as NavDirections. The arguments getter builds a new
 * Bundle on each read. It picks putParcelable when the argument's declared class implements
 * Parcelable, falls back to putSerializable, and otherwise throws. Both destinations that take
 * CGPinsTeldaTixData store it under the same key.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * Never instantiated by the view model, which uses only the companion factories; the class serves
 * as a namespace.
 */
class ScannerDestinations {
    /**
     * Used when the household lookup returns several beneficiaries.
     */
    data class ShowHouseholdBeneficiarySelectionScreen(
        val cgPinsDistributionCollectorFlowData: CGPinsDistributionCollectorFlowData,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable; the cast below cannot fail because this check passed.
                if (Parcelable::class.java.isAssignableFrom(CGPinsDistributionCollectorFlowData::class.java)) {
                    result.putParcelable("cgPinsDistributionCollectorFlowData", cgPinsDistributionCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPinsDistributionCollectorFlowData::class.java)) {
                    result.putSerializable("cgPinsDistributionCollectorFlowData", cgPinsDistributionCollectorFlowData as Serializable)
                } else {
                    // Thrown when arguments is read, during navigation, not when the direction
                    // object is constructed.
                    throw UnsupportedOperationException(CGPinsDistributionCollectorFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.showHouseholdBeneficiarySelectionScreen
    }

    /**
     * Used when the beneficiary has a non-blank idNumber.
     */
    data class ShowDocumentVerificationScreen(
        val cgPinsTeldaTixData: CGPinsTeldaTixData,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-first choice as above, with the key
                // "cgPinsTeldaTixData".
                if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putParcelable("cgPinsTeldaTixData", cgPinsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putSerializable("cgPinsTeldaTixData", cgPinsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.showDocumentVerificationScreen
    }

    /**
     * Used when the beneficiary's idNumber is null or blank.
     */
    data class ShowWelbeViaScreen(
        val cgPinsTeldaTixData: CGPinsTeldaTixData,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    // Same key as ShowDocumentVerificationScreen, so a destination reads the
                    // argument the same way whichever route led there.
                    result.putParcelable("cgPinsTeldaTixData", cgPinsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putSerializable("cgPinsTeldaTixData", cgPinsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.showWelbeViaScreen
    }

    /**
     * Each factory only wraps its argument in the matching data class.
     */
    companion object {
        fun showHouseholdBeneficiarySelectionScreen(
            cgPinsDistributionCollectorFlowData: CGPinsDistributionCollectorFlowData,
        ): NavDirections = ShowHouseholdBeneficiarySelectionScreen(cgPinsDistributionCollectorFlowData)

        fun showDocumentVerificationScreen(
            cgPinsTeldaTixData: CGPinsTeldaTixData,
        ): NavDirections = ShowDocumentVerificationScreen(cgPinsTeldaTixData)

        fun showWelbeViaScreen(
            cgPinsTeldaTixData: CGPinsTeldaTixData,
        ): NavDirections = ShowWelbeViaScreen(cgPinsTeldaTixData)
    }
}
