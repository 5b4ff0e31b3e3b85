/*
 * Holds the navigation directions for the NE search-by flow. Each is a data class that pairs a
 * destination action id with the argument bundle that destination reads. A new Bundle is built on
 * every access to arguments. Document and ModifyIdOperationType values are stored as Parcelable or
 * Serializable, depending on which interface their class implements, and this is checked at
 * runtime through reflection.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

class NESearchByDestinations {
    companion object
    
    data class ShowDravoDorScreen(val itemToEditPosition: Int, val witnessIdNumber: String?) : NavDirections {
        override val actionId: Int = R.id.showDravoDorScreen

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                bundle.putInt("witnessPosition", this.itemToEditPosition)
                // The witness id goes under the key witnessId. A null id is stored as a null
                // string rather than being left out.
                bundle.putString("witnessId", this.witnessIdNumber)
            }
    }

    data class ShowSearchByScannerScreen(val selectedDocument: Document?) : NavDirections {
        override val actionId: Int = R.id.showSearchByScannerScreen

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    bundle.putParcelable("selectedDocument", this.selectedDocument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    bundle.putSerializable("selectedDocument", this.selectedDocument as Serializable?)
                }
            }
    }

    data class ShowNeModifyIdScreen(val operationType: ModifyIdOperationType): NavDirections {
        override val actionId: Int = R.id.showNeModifyIdScreen

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val __bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ModifyIdOperationType::class.java)) {
                    __bundle.putParcelable("operationType", this.operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ModifyIdOperationType::class.java)) {
                    __bundle.putSerializable("operationType", this.operationType as Serializable)
                } else {
                    // Unlike the scanner direction, an operation type that is neither Parcelable
                    // nor Serializable makes reading arguments throw.
                    throw UnsupportedOperationException(ModifyIdOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return __bundle
            }
    }

}
