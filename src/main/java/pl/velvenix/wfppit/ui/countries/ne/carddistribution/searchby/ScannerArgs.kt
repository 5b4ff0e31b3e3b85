package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * The scanner's argument: the document whose number is read (ShowSearchByScannerScreen's).
 */
data class ScannerArgs(val selectedDocument: Document?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ScannerArgs(bundle.getSerializable("selectedDocument") as Document?)
    }
}
