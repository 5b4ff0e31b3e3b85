/*
 * Builds the navigation actions that open the MZ document scanner and household scanner screens,
 * each carrying an optional MZPridaTiaFlowData that defaults to null. The navigation controller
 * takes the destination from actionId and the bundle from arguments. Both actions use the key
 * "mozambiquePridaTiaFlowData", which the receiving screens must read.
 */
package app.renreria.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

class MZDocumentScannerNavigation private constructor() {
    data class ShowMZDocumentScannerAction(
        private val mozambiquePridaTiaFlowData: MZPridaTiaFlowData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showMZDocumentScannerScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the declared class, and Parcelable is tried before
                // Serializable; if the class is neither, the bundle is returned without this key.
                if (Parcelable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    // The safe cast lets a null flow data go in as a null value under the key.
                    putParcelable(
                        "mozambiquePridaTiaFlowData",
                        this@ShowMZDocumentScannerAction.mozambiquePridaTiaFlowData as? Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    putSerializable(
                        "mozambiquePridaTiaFlowData",
                        this@ShowMZDocumentScannerAction.mozambiquePridaTiaFlowData as? Serializable?
                    )
                }
            }

        /**
         * Names the screen rather than the action class, and shows the flow data's own string.
         */
        override fun toString(): String =
            "ShowMZDocumentScannerScreen(mozambiquePridaTiaFlowData=$mozambiquePridaTiaFlowData)"
    }

    /**
     * Built like the document scanner action, but aimed at the household scanner destination.
     */
    data class ShowMZHouseholdScannerAction(
        private val mozambiquePridaTiaFlowData: MZPridaTiaFlowData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.showMZHouseholdScannerScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    putParcelable(
                        "mozambiquePridaTiaFlowData",
                        this@ShowMZHouseholdScannerAction.mozambiquePridaTiaFlowData as? Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    putSerializable(
                        "mozambiquePridaTiaFlowData",
                        this@ShowMZHouseholdScannerAction.mozambiquePridaTiaFlowData as? Serializable?
                    )
                }
            }

        override fun toString(): String =
            "ShowMZHouseholdScannerScreen(mozambiquePridaTiaFlowData=$mozambiquePridaTiaFlowData)"
    }

    companion object
}
