package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import app.network.sendandreceive.SendAndReceiveApi
import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.types.UnitType
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.HandoverRequestModel
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.ui.sendreceiveflow.boxWithItems
import kotlin.coroutines.cancellation.CancellationException

/**
 * The boxes and cards the office hands over to another office (and unit): confirming hands them
 * over at the server, then goes back to the lists, which load again.
 */
class SRFHandOverSharedViewModel(
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
    private val srfRefreshHelper: SRFRefreshHelper,
) : ObservableViewModel<SRFHandOverState>(SRFHandOverState()) {

    val viewState: SRFHandOverState get() = value

    fun currentState(): SRFHandOverState = value

    fun updateState(state: SRFHandOverState) {
        value = state
    }

    /**
     * The cards of the box chosen from a list, which carries only their count.
     */
    fun load() {
        val box = value.selectedBox ?: return
        launchLoadingSingular {
            try {
                value = value.withInstruments(api.boxWithItems(country(), type(), box).paymentInstruments)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    fun setSelectedOffice(office: Office) {
        value = value.withSelectedOffice(office)
    }

    /**
     * Every office has one unit of each type, under the type's name.
     */
    fun generateUnitsForOffice(office: Office) {
        value = value.copy(units = UnitType.entries.map { Unit(it.name, it.name, it, false) })
    }

    fun setSelectedUnit(unit: Unit?) {
        value = value.copy(selectedUnit = unit)
    }

    fun clearState() {
        value = SRFHandOverState()
    }

    /**
     * Hands the whole boxes, and the single cards of other boxes, over to the chosen office and unit
     * (its main unit when none is chosen).
     */
    fun onHandoverConfirmed() {
        val office = value.selectedOffice ?: return
        launchLoadingSingular {
            try {
                val boxes = value.boxHandoverables.map { it.boxSerialNumber }
                api.handover(
                    country(), type(), office.id, value.selectedUnit?.id ?: UnitType.MAIN.name,
                    HandoverRequestModel(
                        boxes.map { BoxHandoverableRequestModel(it) },
                        value.items.filter { it.boxNumber !in boxes }.map { BoxedItemHandoverableRequestModel(it.barcode) },
                    ),
                )
                clearState()
                navigator.popBackStack(R.id.srfCardsScreen, false)
                srfRefreshHelper.refreshWhenListening()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    private fun country() = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code

    private fun type() = configuration.configuration.itemType.name
}
