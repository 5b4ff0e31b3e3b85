/*
 * Builds the navigation action from this screen to card verification, packing the flow data into
 * the argument bundle.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

class BFDocumentScannerScreenDirections private constructor() {
  companion object {
    fun showCardVerificationScreen(bfPridaTiaFlowData: BFPridaTiaFlowData): NavDirections =
        ShowCardVerificationScreen(bfPridaTiaFlowData)
  }

  /**
   * Required flow data, so unlike the screen's own argument it is never null here.
   */
  private data class ShowCardVerificationScreen(
    val bfPridaTiaFlowData: BFPridaTiaFlowData
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showCardVerificationScreen

    /**
     * The bundle is rebuilt on each read, using the same "bfPridaTiaFlowData" key that
     * BFDocumentScannerScreenArgs.fromBundle reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when the class implements both; if it implements
        // neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
          result.putParcelable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)
            ) {
          result.putSerializable("bfPridaTiaFlowData", this.bfPridaTiaFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(BFPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
