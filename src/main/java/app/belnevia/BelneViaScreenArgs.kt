/*
 * Rebuilds the screen's arguments from a navigation Bundle. It requires a non-null JO flow data
 * value under "joBankPridaTiaFlowData" and throws otherwise.
 */
package app.belnevia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

public data class BelneViaScreenArgs(
  public val joBankPridaTiaFlowData: JOBankPridaTiaFlowData
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BelneViaScreenArgs {
      // Sets the class loader before any read, so the Bundle can recreate the app's own Parcelable
      // or Serializable classes.
      bundle.setClassLoader(BelneViaScreenArgs::class.java.classLoader)
      val __joBankPridaTiaFlowData : JOBankPridaTiaFlowData?
      if (bundle.containsKey("joBankPridaTiaFlowData")) {
        // A declared type that is neither Parcelable nor Serializable could not have been carried
        // by the Bundle, so this throws UnsupportedOperationException even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java)) {
          // The read is untyped, so a stored value of another type fails here with
          // ClassCastException. An explicit null passes the cast and is rejected just below.
          __joBankPridaTiaFlowData = bundle.get("joBankPridaTiaFlowData") as
              JOBankPridaTiaFlowData?
          if (__joBankPridaTiaFlowData == null) {
            throw IllegalArgumentException("Argument \"joBankPridaTiaFlowData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(JOBankPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"joBankPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return BelneViaScreenArgs(__joBankPridaTiaFlowData)
    }
  }
}
