/*
 * Holds the receive-cards screen state: office and unit lookup lists, received payment
 * instruments, the selected box, the current office and its name, and a loading flag.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable

data class SRFReceiveCardsScreenData(
  override val isLoading: Boolean =
    false,
  val offices: List<Office> = listOf(),
  val units: List<Unit> = listOf(),
  val receivedItems: List<PaymentInstrument> = emptyList(),
  val selectedBox: Box? = null,
  val office: Office? = null,
  val officeName: String? = null
) :
  Loadable {
  /**
   * Returns a copy with only isLoading changed.
   */
  override fun withLoading(loading: Boolean): Loadable {
    return copy(isLoading = loading)
  }
}
