/*
 * Builds the navigation action from the scanner to the verification success screen, carrying the
 * flow data as its argument. The companion factory hides the private action class, whose arguments
 * Bundle is rebuilt on each read.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

class TEZINLICardScannerScreenDirections private constructor() {
  companion object {
    fun actionShowVerificationSuccess(tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData): NavDirections =
        ShowVerificationSuccessScreen(tezinliPridaTiaFlowData)
  }

  private data class ShowVerificationSuccessScreen(
    val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData,
  ) : NavDirections {
    override val actionId: Int = R.id.showVerificationSuccessScreen

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        // Parcelable is tried first, so a type that is both is stored with putParcelable; the key
        // must match the one TEZINLICardScannerScreenArgs reads back.
        if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          __result.putParcelable("tezinliPridaTiaFlowData",
              this.tezinliPridaTiaFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          __result.putSerializable("tezinliPridaTiaFlowData",
              this.tezinliPridaTiaFlowData as Serializable)
        } else {
          // Thrown on every access to arguments if the type supports neither form.
          throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }
}
