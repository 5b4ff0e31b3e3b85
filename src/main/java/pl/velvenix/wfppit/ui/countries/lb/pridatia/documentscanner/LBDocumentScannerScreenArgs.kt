/*
 * Reads the scanner screen's navigation argument out of a Bundle, yielding
 * LBDocumentScannerScreenArgs with null flow data when the key is absent.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class LBDocumentScannerScreenArgs(
    val lbPridaTiaFlowData: LBPridaTiaFlowData? = null
) : NavArgs {

    @Suppress("CyclomaticComplexMethod", "ComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBDocumentScannerScreenArgs {
            // Sets the class loader so the bundle can unmarshal the app's own Parcelable classes.
            bundle.classLoader = LBDocumentScannerScreenArgs::class.java.classLoader
            val __flowData : LBPridaTiaFlowData?
            if (bundle.containsKey("lbPridaTiaFlowData")) {
                // Checked at run time. If LBPridaTiaFlowData is neither Parcelable nor
                // Serializable, a bundle that holds the key makes this throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    // Cast to a nullable type, so a key stored with a null value also yields null.
                    __flowData = bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __flowData = null
            }
            return LBDocumentScannerScreenArgs(__flowData)
        }
    }
}
