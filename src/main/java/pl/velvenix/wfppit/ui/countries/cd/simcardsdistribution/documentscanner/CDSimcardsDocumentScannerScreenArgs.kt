/*
 * Reads the scanner screen's single optional argument back from a navigation Bundle, and gives
 * null when the key is absent.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

data class CDSimcardsDocumentScannerScreenArgs(
    val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CDSimcardsDocumentScannerScreenArgs {
            // The class loader is set before reading so that a Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.classLoader = CDSimcardsDocumentScannerScreenArgs::class.java.classLoader
            return CDSimcardsDocumentScannerScreenArgs(
                cdSimcardsTeldaTixData = if (bundle.containsKey("cdSimcardsTeldaTixData")) {
                    // The type check is made on the class, so a supported type is simply cast, and
                    // a stored null stays null.
                    if (Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java) || Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
                        bundle.get("cdSimcardsTeldaTixData") as CDSimcardsTeldaTixData?
                    } else {
                        // This is thrown only when the key is present.
                        throw UnsupportedOperationException("${CDSimcardsTeldaTixData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            )
        }
    }
}
