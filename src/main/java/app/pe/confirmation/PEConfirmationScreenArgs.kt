/*
 * Rebuilds the confirmation screen's arguments from a navigation Bundle, requiring one non-null
 * PEPridaTiaFlowData under the key "pePridaTiaFlowData". fromBundle checks that the key is present
 * and that the flow data type is Parcelable or Serializable. It then reads and null-checks the
 * value before constructing the args.
 */
package app.pe.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

data class PEConfirmationScreenArgs(
  val pePridaTiaFlowData: PEPridaTiaFlowData,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PEConfirmationScreenArgs {
      // The class loader is set before reading so that a Parcelable value can be unmarshalled into
      // the app's own class.
      bundle.classLoader = PEConfirmationScreenArgs::class.java.classLoader
      val __archArg_pePridaTiaFlowData : PEPridaTiaFlowData?
      if (bundle.containsKey("pePridaTiaFlowData")) {
        if (Parcelable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)
            ) {
			  __archArg_pePridaTiaFlowData = bundle.get("pePridaTiaFlowData") as PEPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(PEPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__archArg_pePridaTiaFlowData == null) {
          throw IllegalArgumentException("Argument \"pePridaTiaFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key fails here because there is no default value to fall back on.
        throw IllegalArgumentException("Required argument \"pePridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return PEConfirmationScreenArgs(__archArg_pePridaTiaFlowData)
    }
  }
}
