/*
 * Reads BrineNix screen arguments from a navigation Bundle. The "cmPridaTiaFlowData" entry must be
 * present, non-null and of a Parcelable or Serializable type, or fromBundle throws.
 */
package app.brinenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

public data class BrineNixScreenArgs(
  public val cmPridaTiaFlowData: CMPridaTiaFlowData
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BrineNixScreenArgs {
      // Lets the Bundle recreate the app's own classes before the value is read.
      bundle.setClassLoader(BrineNixScreenArgs::class.java.classLoader)
      val __cmPridaTiaFlowData : CMPridaTiaFlowData?
      if (bundle.containsKey("cmPridaTiaFlowData")) {
        // When the type check fails, UnsupportedOperationException is thrown even though the key
        // is present.
        if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
          // bundle.get is untyped, so a value of another type raises ClassCastException at this
          // cast, before the null check runs.
          __cmPridaTiaFlowData = bundle.get("cmPridaTiaFlowData") as CMPridaTiaFlowData?
          if (__cmPridaTiaFlowData == null) {
            throw IllegalArgumentException("Argument \"cmPridaTiaFlowData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(CMPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cmPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return BrineNixScreenArgs(__cmPridaTiaFlowData)
    }
  }
}
