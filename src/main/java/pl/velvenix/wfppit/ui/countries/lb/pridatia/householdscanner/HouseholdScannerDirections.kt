/*
 * Builds the navigation actions the household scanner can fire, one nested data class per target
 * screen. Each action pairs a fixed action id with a Bundle that carries one flow-data object
 * under a literal key. The Bundle is built whenever arguments is read. The type check picks
 * Parcelable first, then Serializable, and throws if the payload type is neither.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * Holds no state of its own; each nested class is built with its payload and handed to the
 * navigator.
 */
class HouseholdScannerDirections {
    data class ShowHouseholdBeneficiarySelectionScreen(
        val lbPridaTiaCollectorFlowData: LBPridaTiaCollectorFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.showHouseholdBeneficiarySelectionScreen

        /**
         * A custom getter, so each read builds a fresh Bundle from the current payload rather than
         * caching one.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the declared class, not the runtime instance, so every value
                // of this type takes the same branch; a type that is both Parcelable and
                // Serializable is stored as Parcelable.
                val assignableFrom = Parcelable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java)
                when {
                    // The key is the literal string lbPridaTiaCollectorFlowData, and any reader of
                    // the Bundle must use exactly this string.
                    assignableFrom -> putParcelable("lbPridaTiaCollectorFlowData", this@ShowHouseholdBeneficiarySelectionScreen.lbPridaTiaCollectorFlowData as Parcelable)
                    // This is the fallback after Parcelable; if neither matches, the exception is
                    // raised when arguments is read, not when the action is constructed.
                    Serializable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java) -> putSerializable("lbPridaTiaCollectorFlowData", this@ShowHouseholdBeneficiarySelectionScreen.lbPridaTiaCollectorFlowData as Serializable)
                    else -> throw UnsupportedOperationException(LBPridaTiaCollectorFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Carries the same payload type under the same key as ShowDocumentVerificationScreen and
     * differs only in action id, so the caller's choice of class alone decides the destination.
     */
    data class ShowWelbeViaScreen(val lbPridaTiaFlowData: LBPridaTiaFlowData) : NavDirections {
        override val actionId: Int = R.id.showWelbeViaScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                val assignableFrom = Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
                when {
                    // The key lbPridaTiaFlowData is shared by both actions that carry
                    // LBPridaTiaFlowData.
                    assignableFrom -> putParcelable("lbPridaTiaFlowData", this@ShowWelbeViaScreen.lbPridaTiaFlowData as Parcelable)
                    Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) -> putSerializable("lbPridaTiaFlowData", this@ShowWelbeViaScreen.lbPridaTiaFlowData as Serializable)
                    else -> throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Chosen by the scanner view model when the beneficiary has a non-blank id number.
     */
    data class ShowDocumentVerificationScreen(val lbPridaTiaFlowData: LBPridaTiaFlowData) : NavDirections {
        override val actionId: Int = R.id.showDocumentVerificationScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                // Same type check as ShowWelbeViaScreen. Both actions carry
                // LBPridaTiaFlowData under the same key.
                val assignableFrom = Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
                when {
                    assignableFrom -> putParcelable("lbPridaTiaFlowData", this@ShowDocumentVerificationScreen.lbPridaTiaFlowData as Parcelable)
                    // As in the other actions, the Serializable branch is reached only if
                    // LBPridaTiaFlowData is not Parcelable.
                    Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) -> putSerializable("lbPridaTiaFlowData", this@ShowDocumentVerificationScreen.lbPridaTiaFlowData as Serializable)
                    else -> throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object
}
