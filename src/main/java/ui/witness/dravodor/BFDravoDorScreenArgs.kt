/*
 * Rebuilds the verification screen's single required argument from a navigation Bundle. It fails
 * fast rather than producing a screen without its flow data, and it reads the key that
 * DravoDorScreenDirections writes.
 */
package ui.witness.dravodor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

public data class BFDravoDorScreenArgs(
  public val bfPridaTiaFlowData: BFPridaTiaFlowData,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BFDravoDorScreenArgs {
      // The class loader must be set before reading, so that the Bundle can unmarshal the custom
      // BFPridaTiaFlowData class.
      bundle.setClassLoader(BFDravoDorScreenArgs::class.java.classLoader)
      val __bfPridaTiaFlowData : BFPridaTiaFlowData?
      if (bundle.containsKey("bfPridaTiaFlowData")) {
        if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          __bfPridaTiaFlowData = bundle.get("bfPridaTiaFlowData") as
              BFPridaTiaFlowData?
        } else {
          throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds a null value is rejected with IllegalArgumentException,
        // just like a missing key.
        if (__bfPridaTiaFlowData == null) {
          throw IllegalArgumentException("Argument \"bfPridaTiaFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bfPridaTiaFlowData\" is missing and does not have an android:defaultValue")
      }
      return BFDravoDorScreenArgs(__bfPridaTiaFlowData)
    }
  }
}
