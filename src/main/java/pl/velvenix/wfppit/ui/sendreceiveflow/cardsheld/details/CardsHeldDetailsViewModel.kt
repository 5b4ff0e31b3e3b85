package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import android.os.Bundle
import app.network.sendandreceive.SendAndReceiveApi
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.sendreceiveflow.boxWithItems
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import kotlin.coroutines.cancellation.CancellationException

/**
 * A box the office holds, with its cards: each can be reported, and the box handed over.
 */
class CardsHeldDetailsViewModel(
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
) : ObservableViewModel<CardsHeldDetailsState>(CardsHeldDetailsState()) {

    /**
     * The box's cards as the server holds them now.
     */
    fun load(box: Box) {
        value = value.copy(box = box)
        launchLoadingSingular {
            try {
                val country = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code
                val withItems = api.boxWithItems(country, configuration.configuration.itemType.name, box)
                value = value.copy(instruments = withItems.paymentInstruments)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    /**
     * To the report of the card, as lost, damaged or destroyed.
     */
    fun report(instrument: PaymentInstrument, reportType: ReportType) {
        navigator.navigate(R.id.srfReportCardScreen, Bundle().apply {
            putSerializable("paymentInstrument", instrument)
            putSerializable("reportType", reportType)
        })
    }

    /**
     * The hand-over scanner (action type 15) with the box chosen.
     */
    fun openHandoverScanner() {
        navigator.navigate(R.id.showSRFHandoverCardsScannerScreen, Bundle().apply {
            putInt("action_type_key", 15)
            putString("srf_chosen_box_key", value.box?.id)
        })
    }
}
