/*
 * Rebuilds the screen's single required navigation argument from a Bundle. It throws when the key
 * is absent, when the stored value is null, or when the flow-data type is neither Parcelable nor
 * Serializable.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

data class CMCardVerificationSuccessScreenArgs(
  val cmPridaTiaFlowData: CMPridaTiaFlowData
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): CMCardVerificationSuccessScreenArgs {
      // The bundle gets this class's loader before any read, so it can unparcel the flow-data
      // class when get is called.
      bundle.classLoader = CMCardVerificationSuccessScreenArgs::class.java.classLoader
      val __flowData : CMPridaTiaFlowData?
      if (bundle.containsKey("cmPridaTiaFlowData")) {
        // The check is made on the declared class, not on the stored value, so it gives the same
        // answer on every call.
        if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
          __flowData = bundle.get("cmPridaTiaFlowData") as CMPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(CMPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flowData == null) {
          throw IllegalArgumentException("Argument \"cmPridaTiaFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cmPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return CMCardVerificationSuccessScreenArgs(__flowData)
    }
  }
}
