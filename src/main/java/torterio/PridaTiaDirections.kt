/*
 * Provides navigation directions for two actions that differ only in their action id, each
 * carrying an optional CFPridaTiaFlowData. The arguments getter builds a new Bundle on every read
 * and stores the data under the key cfPridaTiaFlowData, which the receiving screen must read.
 * Equality compares action id and data, while the hash uses the data alone.
 */
package torterio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

class PridaTiaDirections {
    class ShowDocumentScannerScreen(
        val cfPridaTiaFlowData: CFPridaTiaFlowData?,
    ) : NavDirections {
        /**
         * The action id comes from the generated R class and is what the navigation controller
         * matches against the graph.
         */
        override val actionId: Int = R.id.showDocumentScannerScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a class implementing both is stored as a
                // parcelable. If it implements neither, the bundle comes back empty; a null value
                // is stored as null under the key.
                if (Parcelable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                    result.putParcelable("cfPridaTiaFlowData", cfPridaTiaFlowData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                    result.putSerializable("cfPridaTiaFlowData", cfPridaTiaFlowData as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowDocumentScannerScreen) return false
            if (actionId != other.actionId) return false
            if (cfPridaTiaFlowData != other.cfPridaTiaFlowData) return false

            return true
        }

        /**
         * Hashing only the data stays consistent with equals, since equal directions must have
         * equal data; null data hashes to 0.
         */
        override fun hashCode(): Int {
            var result = cfPridaTiaFlowData?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "ShowDocumentScannerScreen(cfPridaTiaFlowData=$cfPridaTiaFlowData)"
        }
    }

    class ShowHouseholdScannerScreen(
        val cfPridaTiaFlowData: CFPridaTiaFlowData?,
    ) : NavDirections {
        override val actionId: Int = R.id.showHouseholdScannerScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                    result.putParcelable("cfPridaTiaFlowData", cfPridaTiaFlowData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                    result.putSerializable("cfPridaTiaFlowData", cfPridaTiaFlowData as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowHouseholdScannerScreen) return false
            if (actionId != other.actionId) return false
            if (cfPridaTiaFlowData != other.cfPridaTiaFlowData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cfPridaTiaFlowData?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "ShowHouseholdScannerScreen(cfPridaTiaFlowData=$cfPridaTiaFlowData)"
        }
    }

    companion object
}
