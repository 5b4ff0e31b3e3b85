/*
 * Describes the navigation from the SIM card starting screen to the household scanner screen.
 * ShowHouseholdScannerScreen carries the flow data, names its destination through actionId, and
 * builds a new Bundle on each read of arguments.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

public class StartingScreenDirections {
  public companion object

  public data class ShowHouseholdScannerScreen(
    public val soVerificationCollectorFlowData: SOVerificationFlowData,
  ) : NavDirections {
    public override val actionId: Int = R.id.showHouseholdScannerScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flow data goes under the key soVerificationCollectorFlowData, as Parcelable if its
        // class implements it, otherwise as Serializable; if it is neither, reading arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SOVerificationFlowData::class.java)) {
          result.putParcelable("soVerificationCollectorFlowData", this.soVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SOVerificationFlowData::class.java)) {
          result.putSerializable("soVerificationCollectorFlowData", this.soVerificationCollectorFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(SOVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
