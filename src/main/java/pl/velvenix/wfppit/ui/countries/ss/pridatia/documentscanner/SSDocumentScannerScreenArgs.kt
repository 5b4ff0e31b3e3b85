/*
 * Holds the navigation arguments of the document scanner screen and rebuilds them from a Bundle.
 * fromBundle reads the optional flow data entry and falls back to null when the key is absent.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

data class SSDocumentScannerScreenArgs (

  val ssPridaTiaFlowData : SSPridaTiaFlowData? = null

) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle : Bundle) : SSDocumentScannerScreenArgs {
      // The class loader is set so the bundle can unmarshal the flow data class when the entry is
      // read.
      bundle.classLoader = SSDocumentScannerScreenArgs::class.java.classLoader
      val __ssPridaTiaFlowData : SSPridaTiaFlowData?
      if (bundle.containsKey("ssPridaTiaFlowData")) {
        // A Bundle entry of this type can only be read as a Parcelable or Serializable, so any
        // other flow data class causes an UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java)) {
          __ssPridaTiaFlowData = bundle.get("ssPridaTiaFlowData") as SSPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(SSPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      else {
        // A missing key gives null, the same as the constructor default.
        __ssPridaTiaFlowData = null
      }
      return SSDocumentScannerScreenArgs(
          __ssPridaTiaFlowData
      )
  }
  }
}
