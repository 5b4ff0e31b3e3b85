/*
 * Builds the navigation action that opens the card scanner screen. It packs the JO flow data into
 * a Bundle under "joBankPridaTiaFlowData", the same key BelneViaScreenArgs.fromBundle reads.
 */
package app.belnevia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

public class BelneViaNavDirections private constructor() {
  public data class ShowCardScannerScreen(
    public val joBankPridaTiaFlowData: JOBankPridaTiaFlowData
  ) : NavDirections {
    public override val actionId: Int = R.id.showCardScannerScreen

    public override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type that implements both is stored as
      // Parcelable. A type that implements neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java)) {
        result.putParcelable("joBankPridaTiaFlowData", this.joBankPridaTiaFlowData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java)) {
        result.putSerializable("joBankPridaTiaFlowData", this.joBankPridaTiaFlowData as Serializable)
      } else {
        throw UnsupportedOperationException(JOBankPridaTiaFlowData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object
}
