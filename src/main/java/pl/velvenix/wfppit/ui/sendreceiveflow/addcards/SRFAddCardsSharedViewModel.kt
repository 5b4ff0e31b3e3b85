package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import app.network.sendandreceive.SendAndReceiveApi
import boxes.BoxEntry
import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.types.UnitType
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeAndHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.AddToOfficeRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * The cards and boxes gathered to be added to the user's office; confirming adds them over
 * send-and-receive's add-to-office, after which the lists load again.
 */
class SRFAddCardsSharedViewModel(
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
    private val srfRefreshHelper: SRFRefreshHelper,
) : ObservableViewModel<SRFAddCardsSharedData>(SRFAddCardsSharedData()) {

    /**
     * Single cards join the list; one already in it is not added twice.
     */
    fun addInstruments(instruments: List<PaymentInstrument>) {
        value = value.withItems((value.items + instruments).distinctBy { it.id })
    }

    /**
     * A whole box joins as a box to hand over, its cards in the list.
     */
    fun addBoxes(boxes: List<Box>) {
        value = value.withBoxHandoverables(value.boxHandoverables + boxes.map { BoxEntry(it.number, "", mutableListOf()) })
        addInstruments(boxes.flatMap { it.paymentInstruments })
    }

    /**
     * Takes the card out of the list (its box no longer goes whole).
     */
    fun disableItem(item: PaymentInstrument?) {
        if (item == null) return
        value = value.withItems(value.items - item)
            .withBoxHandoverables(value.boxHandoverables.filter { it.boxSerialNumber != item.boxNumber })
    }

    fun resetSelection() {
        value = SRFAddCardsSharedData()
    }

    /**
     * Adds the gathered boxes and cards to the office and hands them over to the chosen office and
     * unit (its main unit when none is chosen) at once, then goes back to the lists.
     */
    fun setOfficeData(office: Office, unit: Unit?) {
        launchLoadingSingular {
            try {
                val boxes = value.boxHandoverables.map { it.boxSerialNumber }
                api.addToOfficeAndHandover(
                    (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code,
                    configuration.configuration.itemType.name,
                    office.id,
                    unit?.id ?: UnitType.MAIN.name,
                    AddToOfficeAndHandoverRequestModel(
                        boxes.map { BoxHandoverableRequestModel(it) },
                        value.items.filter { it.boxNumber !in boxes }.map { BoxedItemHandoverableRequestModel(it.barcode) },
                    ),
                )
                navigator.popBackStack(R.id.srfCardsScreen, false)
                resetSelection()
                srfRefreshHelper.refreshWhenListening()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    /**
     * Adds the whole boxes and the single cards of other boxes to the office, then goes back to the
     * lists, which load again.
     */
    fun confirmAddCards() {
        launchLoadingSingular {
            try {
                val boxes = value.boxHandoverables.map { it.boxSerialNumber }
                api.addToOffice(
                    (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code,
                    configuration.configuration.itemType.name,
                    AddToOfficeRequestModel(
                        boxes.map { BoxHandoverableRequestModel(it) },
                        value.items.filter { it.boxNumber !in boxes }.map { BoxedItemHandoverableRequestModel(it.barcode) },
                    ),
                )
                resetSelection()
                navigator.navigateBack()
                srfRefreshHelper.refreshWhenListening()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }
}
