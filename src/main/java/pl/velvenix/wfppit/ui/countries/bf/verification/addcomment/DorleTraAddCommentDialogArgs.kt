/*
 * Reads the comment dialog's required flow data argument back out of a navigation Bundle, under
 * the key "dorleTraFlowData" that the sending directions use.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.addcomment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

data class DorleTraAddCommentDialogArgs(
  val dorleTraFlowData: DorleTraFlowData
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DorleTraAddCommentDialogArgs {
      // Sets the class loader so the Bundle can rebuild the app's own flow data class when it
      // unparcels the value.
      bundle.setClassLoader(DorleTraAddCommentDialogArgs::class.java.classLoader)
      val __dorleTraFlowData : DorleTraFlowData?
      if (bundle.containsKey("dorleTraFlowData")) {
        if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
          __dorleTraFlowData =
              bundle.get("dorleTraFlowData") as DorleTraFlowData?
        } else {
          throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // returned args always carry a value.
        if (__dorleTraFlowData == null) {
          throw IllegalArgumentException("Argument \"dorleTraFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dorleTraFlowData\" is missing and does not have an android:defaultValue")
      }
      return DorleTraAddCommentDialogArgs(__dorleTraFlowData)
    }
  }
}
