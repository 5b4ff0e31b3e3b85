/*
 * Reads this screen's single optional navigation argument, the flow data, out of a Bundle.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

data class BFDocumentScannerScreenArgs(
  val bfPridaTiaFlowData: BFPridaTiaFlowData? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BFDocumentScannerScreenArgs {
      // Lets the bundle unmarshal the app's own flow-data class with this class's loader.
      bundle.classLoader = BFDocumentScannerScreenArgs::class.java.classLoader
      val __flowData : BFPridaTiaFlowData?
      if (bundle.containsKey("bfPridaTiaFlowData")) {
        // The type check is evaluated at runtime; a class that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          __flowData = bundle.get("bfPridaTiaFlowData") as BFPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key yields null rather than an error.
        __flowData = null
      }
      return BFDocumentScannerScreenArgs(__flowData)
    }
  }
}
