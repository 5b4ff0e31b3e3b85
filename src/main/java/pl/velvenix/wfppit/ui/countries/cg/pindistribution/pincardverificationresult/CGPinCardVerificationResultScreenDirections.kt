/*
 * Builds the navigation action from the verification result screen to the PIN scanner. The action
 * carries the flow data under the key that the arguments reader expects.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import java.io.Serializable

/**
 * The private constructor means no instance exists; only the nested action type is used.
 */
public class CGPinCardVerificationResultScreenDirections private constructor() {
  public data class ShowPinScannerScreen(
    public val cgPinsTeldaTixData: CGPinsTeldaTixData,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.showPinScannerScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every access, so callers never share one.
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
          result.putParcelable("cgPinsTeldaTixData", this.cgPinsTeldaTixData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
          result.putSerializable("cgPinsTeldaTixData", this.cgPinsTeldaTixData as
              Serializable)
        } else {
          throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object
}
