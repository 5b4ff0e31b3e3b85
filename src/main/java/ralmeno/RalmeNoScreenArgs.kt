/*
 * Rebuilds RalmeNoScreenArgs from a Bundle. It requires, in order, the gtPridaTiaFlowData key, a
 * flow type that is Parcelable or Serializable, and a non-null value.
 */
package ralmeno

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

data class RalmeNoScreenArgs(
  val gtPridaTiaFlowData: GTPridaTiaFlowData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RalmeNoScreenArgs {
      // Set first so the stored flow data can be unparceled with the app's class loader.
      bundle.setClassLoader(RalmeNoScreenArgs::class.java.classLoader)
      if (!bundle.containsKey("gtPridaTiaFlowData")) {
        throw IllegalArgumentException("Required argument \"gtPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java) && !Serializable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java)) {
        throw UnsupportedOperationException(GTPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A value of the wrong type under the key fails the cast with ClassCastException. A stored
      // null passes the key check and is caught just below.
      @Suppress("UNCHECKED_CAST")
      val _gtcardsTeldaTixData =
          bundle.get("gtPridaTiaFlowData") as GTPridaTiaFlowData?
      if (_gtcardsTeldaTixData == null) {
        throw IllegalArgumentException("Argument \"gtPridaTiaFlowData\" is marked as non-null but was passed a null value.")
      }
      return RalmeNoScreenArgs(_gtcardsTeldaTixData)
    }
  }
}
