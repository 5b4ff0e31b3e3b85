/*
 * Sends a report for the box or card held in the state. The screen puts the subject in with
 * updateState and then calls report. On success the state is marked finished and SRFRefreshHelper
 * is asked to emit once enough lists listen again. On failure an error is shown and isFinished
 * stays false.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.data.network.PaymentInstrumentApi
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reports the box or the card of the state as lost, damaged or destroyed: its custodianship changes
 * at the server, the report is finished and the send-and-receive lists load again once back.
 */
class ReportViewModel(
    private val api: PaymentInstrumentApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
    private val srfRefreshHelper: SRFRefreshHelper,
) : ObservableViewModel<ReportState>(ReportState()) {

    /**
     * The screen reads and replaces the whole state through these two; updateState also overwrites
     * isFinished and isLoading.
     */
    fun currentState(): ReportState = value

    fun updateState(state: ReportState) {
        value = state
    }

    /**
     * A report left open (no type) counts as lost.
     */
    fun report(reportType: ReportType?, description: String) {
        launchLoadingSingular {
            try {
                // Either may be null: listOfNotNull turns a null into an empty list, so a state
                // with only a card sends no boxes, and a state with neither sends two empty lists.
                val box = value.box
                val instrument = value.paymentInstrument
                api.changeCustodianship(
                    (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code,
                    configuration.configuration.itemType.name,
                    (reportType ?: ReportType.LOST).name,
                    ChangeCustodianshipRequest(
                        listOfNotNull(box).map { BoxHandoverableRequestModel(it.number) },
                        listOfNotNull(instrument).map { BoxedItemHandoverableRequestModel(it.barcode) },
                        description,
                    ),
                )
                // Reached only when changeCustodianship returns without throwing.
                value = value.copy(isFinished = true)
                srfRefreshHelper.refreshWhenListening()
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled report is not shown as an error.
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }
}
