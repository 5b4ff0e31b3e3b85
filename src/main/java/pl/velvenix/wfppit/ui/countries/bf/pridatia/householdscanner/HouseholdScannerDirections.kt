/*
 * Builds the navigation directions used from the household scanner screen. Each nested data class
 * pairs one fixed navigation action id with a Bundle holding a single flow-data argument. The
 * arguments getter puts that argument as Parcelable if its declared class implements Parcelable,
 * otherwise as Serializable. If the class is neither, reading arguments throws
 * UnsupportedOperationException. The private constructor means the outer class is never
 * instantiated, so only the nested classes and the empty companion are used.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

class HouseholdScannerDirections private constructor() {
    /**
     * The argument is stored under the literal key "bfPridaTiaCollectorFlowData", so the
     * destination reading the Bundle finds nothing under any other key.
     */
    data class ShowHouseholdBeneficiarySelectionScreen(val bfPridaTiaCollectorFlowData: BFPridaTiaCollectorFlowData) : NavDirections {
        override val actionId: Int get() = R.id.showHouseholdBeneficiarySelectionScreen

        /**
         * This is a getter, so every read builds and fills a new Bundle. Editing one returned
         * Bundle does not change what later reads return.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the declared class, not on the instance, so every instance takes the
            // same branch. If the class implements both interfaces, Parcelable wins because it is
            // checked first.
            if (Parcelable::class.java.isAssignableFrom(BFPridaTiaCollectorFlowData::class.java)) {
                result.putParcelable("bfPridaTiaCollectorFlowData", this.bfPridaTiaCollectorFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaCollectorFlowData::class.java)) {
                result.putSerializable("bfPridaTiaCollectorFlowData", this.bfPridaTiaCollectorFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(BFPridaTiaCollectorFlowData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The Bundle is returned only after exactly one put has succeeded, so it always holds
            // exactly one entry.
            return result
        }
    }

    /**
     * Same pattern as above under the key bfPridaTiaFlowData.
     */
    data class ShowWelbeViaScreen(val bfPridaTiaFlowData: BFPridaTiaFlowData) : NavDirections {
        /**
         * Only this action id separates this class from ShowDocumentVerificationScreen below, so
         * the action id alone picks the destination.
         */
        override val actionId: Int get() = R.id.showWelbeViaScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                result.putParcelable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                result.putSerializable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Carries the same data and key as ShowWelbeViaScreen; only the id b() returns
     * differs.
     */
    data class ShowDocumentVerificationScreen(val bfPridaTiaFlowData: BFPridaTiaFlowData) : NavDirections {
        override val actionId: Int get() = R.id.showDocumentVerificationScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                result.putParcelable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                result.putSerializable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object
}
