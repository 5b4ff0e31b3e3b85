/*
 * Restores LBCardVerificationScreenArgs from a navigation Bundle. It rejects a missing key, an
 * unsupported flow type or a null value, in that order, with exceptions.
 */
package cardverification4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class LBCardVerificationScreenArgs(
  val lbPridaTiaFlowData: LBPridaTiaFlowData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LBCardVerificationScreenArgs {
      // The class loader is set before any read so the stored flow data can be unparceled with the
      // app's classes.
      bundle.setClassLoader(LBCardVerificationScreenArgs::class.java.classLoader)
      if (!bundle.containsKey("lbPridaTiaFlowData")) {
        throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) && !Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
        throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // bundle.get returns whatever is stored under the key. A value of another type fails this
      // cast with ClassCastException rather than with the messages above.
      @Suppress("UNCHECKED_CAST")
      val _lbcardsTeldaTixData =
          bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
      if (_lbcardsTeldaTixData == null) {
        throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
      }
      return LBCardVerificationScreenArgs(_lbcardsTeldaTixData)
    }
  }
}
