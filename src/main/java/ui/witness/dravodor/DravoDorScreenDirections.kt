/*
 * Provides the navigation action from the witness screen to card verification. It packs
 * BFPridaTiaFlowData into a Bundle under the key that BFDravoDorScreenArgs.fromBundle reads.
 */
package ui.witness.dravodor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

public class DravoDorScreenDirections private constructor() {
  /**
   * Private, so callers obtain it only as NavDirections through showCardVerificationScreen.
   */
  private data class ShowCardVerificationScreen(
    public val bfPridaTiaFlowData: BFPridaTiaFlowData,
  ) : NavDirections {
    public override val actionId: Int = R.id.showCardVerificationScreen

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read. Parcelable is preferred, Serializable is the
        // fallback, and any other type throws UnsupportedOperationException.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          result.putParcelable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          result.putSerializable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as
              Serializable)
        } else {
          throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun showCardVerificationScreen(bfPridaTiaFlowData: BFPridaTiaFlowData):
        NavDirections = ShowCardVerificationScreen(bfPridaTiaFlowData)
  }
}
