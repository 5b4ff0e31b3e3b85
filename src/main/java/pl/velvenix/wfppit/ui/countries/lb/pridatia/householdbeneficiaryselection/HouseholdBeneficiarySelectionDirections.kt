/*
 * Builds the navigation actions that leave household beneficiary selection, each packing the same
 * LBPridaTiaFlowData into an arguments Bundle. A caller picks ShowDocumentVerificationScreen or
 * ShowWelbeViaScreen and hands it to the navigation controller, which reads actionId to find the
 * destination and arguments to fill it. The two classes differ only in their action id.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * Only a holder for the nested direction classes; the private constructor keeps it from being
 * created.
 */
class HouseholdBeneficiarySelectionDirections private constructor() {
    /**
     * Navigates along the showDocumentVerificationScreen action and carries the flow data under
     * the key "lbPridaTiaFlowData". The destination must read it back under that same
     * key.
     */
    public data class ShowDocumentVerificationScreen(
        public val lbPridaTiaFlowData: LBPridaTiaFlowData,
    ) : NavDirections {
        /**
         * Resource id of the action in the navigation graph; it must be an action reachable from
         * the current destination, or navigating fails at runtime.
         */
        public override val actionId: Int = R.id.showDocumentVerificationScreen

        /**
         * Rebuilt on every read, so each call returns a new Bundle.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared class, not the instance, so the same branch is
                // taken on every call; Parcelable wins when the type is both.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
                ) {
                    result.putParcelable("lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
                ) {
                    result.putSerializable("lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same bundling and key as ShowDocumentVerificationScreen, only along the showWelbeViaScreen
     * action.
     */
    public data class ShowWelbeViaScreen(
        public val lbPridaTiaFlowData: LBPridaTiaFlowData,
    ) : NavDirections {
        public override val actionId: Int = R.id.showWelbeViaScreen

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
                ) {
                    result.putParcelable("lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
                ) {
                    result.putSerializable("lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object
}
