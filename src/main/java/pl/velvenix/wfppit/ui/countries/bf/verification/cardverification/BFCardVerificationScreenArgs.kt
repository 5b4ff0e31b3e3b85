/*
 * Holds the single required navigation argument of the card-verification screen and rebuilds it
 * from a Bundle, failing loudly rather than returning a partial object.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import java.io.Serializable

data class BFCardVerificationScreenArgs(
  val dorleTraFlowData: DorleTraFlowData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle) : BFCardVerificationScreenArgs {
      // Lets the bundle unmarshal DorleTraFlowData with the app's classes.
      bundle.setClassLoader(BFCardVerificationScreenArgs::class.java.classLoader)
      val __dorleTraFlowData : DorleTraFlowData?
      if (bundle.containsKey("dorleTraFlowData")) {
        // The value is read only if its type is Parcelable or Serializable; otherwise
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
          __dorleTraFlowData = bundle.get("dorleTraFlowData") as DorleTraFlowData?
        } else {
          throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected, as is a missing key below.
        if (__dorleTraFlowData == null) {
          throw IllegalArgumentException("Argument \"dorleTraFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dorleTraFlowData\" is missing and does not have an android:defaultValue")
      }
      return BFCardVerificationScreenArgs(__dorleTraFlowData)
    }
  }
}
