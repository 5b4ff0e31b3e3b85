/*
 * Reads the one required flow-data argument back from a navigation Bundle under the key that
 * PrirotroDirections writes. fromBundle checks, in order, that the key is present, that the type
 * is Parcelable or Serializable, and that the value is not null, throwing at the first failure. A
 * successful return therefore always holds a non-null flow data value.
 */
package prirotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLIDocumentVerificationScreenArgs(val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TEZINLIDocumentVerificationScreenArgs {
      // Setting the class loader before reading lets the Bundle rebuild the app's own Parcelable
      // classes.
      bundle.classLoader = TEZINLIDocumentVerificationScreenArgs::class.java.classLoader
      val __pridaTiaFlowData : TEZINLIPridaTiaFlowData?
      if (bundle.containsKey("tezinliPridaTiaFlowData")) {
        if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          // A stored value of another class throws ClassCastException here, while a stored null
          // passes the nullable cast and is caught below.
          __pridaTiaFlowData =
              bundle.get("tezinliPridaTiaFlowData") as TEZINLIPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pridaTiaFlowData == null) {
          throw IllegalArgumentException("Argument \"tezinliPridaTiaFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null give two different error messages.
        throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return TEZINLIDocumentVerificationScreenArgs(__pridaTiaFlowData)
    }
  }
}
