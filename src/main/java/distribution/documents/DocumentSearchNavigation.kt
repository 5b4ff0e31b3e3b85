/*
 * Describes one navigation action to the scanner search screen, carrying an optional selected
 * document. b() returns the action id and a() packs the document into a Bundle under
 * "selectedDocument", choosing Parcelable or Serializable storage by what Document implements.
 */
package distribution.documents

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

class DocumentSearchNavigation {
    data class ShowSearchByScannerScreen(
        val selectedDocument: Document?
    ) : d0_2 {
        val actionId: Int = R.id.showSearchByScannerScreen

        override fun b() = actionId

        override fun a(): Bundle {
            val result = Bundle()
            // If Document implements neither interface, the returned Bundle is empty. A null
            // document is still stored under the key.
            if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                result.putParcelable("selectedDocument", this.selectedDocument as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                result.putSerializable("selectedDocument", this.selectedDocument as Serializable?)
            }
            return result
        }
    }

    companion object
}
