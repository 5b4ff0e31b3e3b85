/*
 * Defines a navigation direction to the document scanner screen that carries no data of its own.
 * Its argument bundle holds the key gtPridaTiaFlowData with a null value, stored as Parcelable or
 * as Serializable depending on what GTPridaTiaFlowData implements. Because it holds no state,
 * every instance equals every other and all share one hash code.
 */
package app.navigation.common

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

class DocumentScannerDestinations private constructor() {
    companion object {
    }

    class ShowDocumentScannerScreen : NavDirections {
        override val actionId: Int = R.id.showDocumentScannerScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // If GTPridaTiaFlowData implements neither interface, the bundle is returned empty.
            if (Parcelable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java)) {
                result.putParcelable("gtPridaTiaFlowData", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java)) {
                result.putSerializable("gtPridaTiaFlowData", null as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowDocumentScannerScreen) return false
            return true
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "ShowDocumentScannerScreen(gtPridaTiaFlowData=${null})"
        }
    }
}
