/*
 * Rebuilds the scanner screen's navigation arguments from a Bundle, requiring a non-null flow data
 * value stored under a fixed key. The single entry point, fromBundle, checks presence, type
 * support and nullness in that order, and throws on any failure instead of using a default.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLICardScannerScreenArgs(
  val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TEZINLICardScannerScreenArgs {
      // Sets the class loader so that app classes parcelled into the bundle can be resolved when
      // read.
      bundle.setClassLoader(TEZINLICardScannerScreenArgs::class.java.getClassLoader())
      val __tezinliPridaTiaFlowData : TEZINLIPridaTiaFlowData?
      if (bundle.containsKey("tezinliPridaTiaFlowData")) {
        // The check runs on the declared class at runtime; a type that is neither Parcelable nor
        // Serializable stops with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          __tezinliPridaTiaFlowData =
              bundle.get("tezinliPridaTiaFlowData") as TEZINLIPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tezinliPridaTiaFlowData == null) {
          throw IllegalArgumentException("Argument \"tezinliPridaTiaFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return TEZINLICardScannerScreenArgs(__tezinliPridaTiaFlowData)
    }
  }
}
