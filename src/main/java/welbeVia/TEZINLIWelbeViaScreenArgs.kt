/*
 * Rebuilds the screen's arguments from a Bundle and requires one flow-data entry that is present,
 * non-null and of a Parcelable or Serializable type; every other case throws instead of returning
 * partial args.
 */
package welbeVia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLIWelbeViaScreenArgs(
  val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TEZINLIWelbeViaScreenArgs {
      // Set before reading so that a Parcelable value can be unparcelled with this class's loader.
      bundle.setClassLoader(TEZINLIWelbeViaScreenArgs::class.java.classLoader)
      val __flowData : TEZINLIPridaTiaFlowData?
      if (bundle.containsKey("tezinliPridaTiaFlowData")) {
        // The check is on the declared class, not on the stored value, so it gives the same result
        // for every bundle.
        if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          __flowData = bundle.get("tezinliPridaTiaFlowData") as TEZINLIPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails.
        if (__flowData == null) {
          throw IllegalArgumentException("Argument \"tezinliPridaTiaFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return TEZINLIWelbeViaScreenArgs(__flowData)
    }
  }
}
