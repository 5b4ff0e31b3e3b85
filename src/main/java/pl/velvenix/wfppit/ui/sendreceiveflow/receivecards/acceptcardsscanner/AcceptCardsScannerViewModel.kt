package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner

import app.network.sendandreceive.SendAndReceiveApi
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Accepts the boxes and cards handed over to the office one by one, as they are scanned, read over
 * NFC or typed: each is looked up for acceptance and accepted at once, and the lists load again.
 */
class AcceptCardsScannerViewModel(
    val configuration: SessionConfig,
    private val getBoxPiDetails: BoxPiInteractor,
    private val stringResources: StringResources,
    private val soundResources: FeedbackSounds,
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val srfRefreshHelper: SRFRefreshHelper,
) : ObservableViewModel<AcceptCardsScannerState>(AcceptCardsScannerState()) {

    /**
     * What the screen was opened for; the same state the screen shows.
     */
    var receiveState: AcceptCardsScannerState
        get() = value
        set(state) {
            value = state
        }

    fun onCameraPermissionResult(isGranted: Boolean) {
        value = value.copy(cameraPermissionGranted = isGranted)
    }

    /**
     * Back on the screen, a read that ended in an error may be tried again.
     */
    fun refresh() {
        if (!value.isLoading && value.errorMessage != null) {
            value = value.copy(isScanning = true, errorMessage = null)
        }
    }

    fun onNfcTagRead(tag: String) {
        if (value.isScanning) {
            submitCode(tag)
        }
    }

    fun submitCode(code: String) {
        // A scope card number is looked up as such only when the camera read it in a scope card flow.
        val barcodeType = if (configuration.needsScopeCardFlow() && value.scannerType == ScannerMethodType.CAMERA) {
            BarcodeType.SCOPECARD_NUMBER
        } else {
            BarcodeType.SERIAL_NUMBER
        }
        launchLoadingSingular {
            value = value.copy(isScanning = false, errorMessage = null)
            try {
                val details = getBoxPiDetails.execute(code.trim().uppercase(), DetailsStatus.RECEIVED, barcodeType)
                val boxes = listOfNotNull(details.box?.number).map { BoxHandoverableRequestModel(it) }
                val items = listOfNotNull(details.paymentInstrument?.barcode).map { BoxedItemHandoverableRequestModel(it) }
                val country = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code
                api.accept(country, configuration.configuration.itemType.name, AcceptHandoverRequestModel(boxes, items))
                soundResources.playSuccess()
                value = value.copy(hasScannedCards = true)
                srfRefreshHelper.refreshEvents.emit(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The server answers 404 for a code it does not know (or not for acceptance here).
                soundResources.playError()
                value = value.copy(errorMessage = stringResources.getString(
                    if (e is HttpException && e.code() == 404) R.string.payment_instrument_not_found else R.string.something_went_wrong))
            }
        }
    }

    fun onScanNextClicked() {
        value = value.copy(isScanning = true, errorMessage = null)
    }

    fun onDoneScanningClicked() {
        navigator.navigateBack()
    }

    /**
     * The lists listen for changes only while on screen, so they are told once back: the host
     * listens first, then the list of the tab shown and, once laid out, the tab beside it.
     */
    suspend fun loadListsAgain() {
        srfRefreshHelper.refreshEvents.subscriptionCount.first { it > 2 }
        srfRefreshHelper.refreshEvents.emit(Unit)
    }

    fun onScannerMethodSelected(method: ScannerMethodType) {
        value = value.copy(scannerType = method)
    }
}
