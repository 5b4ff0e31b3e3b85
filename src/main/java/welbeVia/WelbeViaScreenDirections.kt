/*
 * Builds NavDirections for the two destinations reachable from the welbeVia screen. Each private
 * direction pairs a resource action id with an arguments Bundle that is rebuilt on each read. The
 * companion functions are the only way to create them. The string keys written here are the ones
 * the target screens receive.
 */
package welbeVia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

/**
 * The constructor is private, so callers use only the companion functions.
 */
class WelbeViaScreenDirections private constructor() {
  private data class ShowDravoDorScreen(
    val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showDravoDorScreen

    /**
     * Returns a new Bundle on every access. Parcelable is tried before Serializable, so a type
     * that is both is stored as Parcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          result.putParcelable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          result.putSerializable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * operationType defaults to ADD, the same default as the factory, so leaving it out on either
   * path gives the same Bundle.
   */
  private data class ShowLorraTraScreen(
    val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData,
    val operationType: TEZINLILorraTraOperationType = TEZINLILorraTraOperationType.ADD
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showLorraTraScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          result.putParcelable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
          result.putSerializable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The operation type follows the same Parcelable-then-Serializable order and is stored
        // under the "operationType" key next to the flow data.
        if (Parcelable::class.java.isAssignableFrom(TEZINLILorraTraOperationType::class.java)) {
          result.putParcelable("operationType", this.operationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEZINLILorraTraOperationType::class.java)) {
          result.putSerializable("operationType", this.operationType as Serializable)
        } else {
          throw UnsupportedOperationException(TEZINLILorraTraOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the interface type so that callers can pass the result straight to navigate.
     */
    fun showDravoDorScreen(flowData: TEZINLIPridaTiaFlowData): NavDirections =
        ShowDravoDorScreen(flowData)

    /**
     * LorraTraAction passes ADD explicitly, so it does not rely on this default.
     */
    fun showLorraTraScreen(flowData: TEZINLIPridaTiaFlowData,
        operationType: TEZINLILorraTraOperationType = TEZINLILorraTraOperationType.ADD):
        NavDirections = ShowLorraTraScreen(flowData, operationType)
  }
}
