package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner

import androidx.core.os.bundleOf
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.domain.common.types.DesiredSendAndReceiveAction
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Gathers the new boxes and cards to add to the office, as they are scanned, read over NFC or
 * typed, each looked up for adding; done, it hands them to the add-cards screen. The scanners that
 * gather boxes and cards for another step (hand-over, putting out for distribution) do the same
 * with their step's action, screen and argument names.
 */
open class AddCardsScannerViewModel @JvmOverloads constructor(
    val configuration: SessionConfig,
    private val getBoxPiDetails: BoxPiInteractor,
    private val stringResources: StringResources,
    private val soundResources: FeedbackSounds,
    private val action: DesiredSendAndReceiveAction = DesiredSendAndReceiveAction.ADD_TO_OFFICE,
    private val nextScreen: Int = R.id.showSRFAddCardsScreen,
    private val boxesKey: String = "boxes_to_add",
    private val instrumentsKey: String = "pis_to_add",
) : ObservableViewModel<SRFAddCardsScannerViewState>(SRFAddCardsScannerViewState()) {
    private val boxes = ArrayList<Box>()
    private val instruments = ArrayList<PaymentInstrument>()

    fun processCode(code: String) {
        // A scope card number is looked up as such only when the camera read it in a scope card flow.
        val barcodeType = if (configuration.needsScopeCardFlow() && value.scannerMethodType == ScannerMethodType.CAMERA) {
            BarcodeType.SCOPECARD_NUMBER
        } else {
            BarcodeType.SERIAL_NUMBER
        }
        launchLoadingSingular {
            value = value.copy(isScannerEnabled = false, message = null)
            try {
                val details = getBoxPiDetails.execute(code.trim().uppercase(), action, barcodeType)
                details.box?.takeIf { box -> boxes.none { it.number == box.number } }?.let { boxes.add(it) }
                details.paymentInstrument?.takeIf { pi -> instruments.none { it.barcode == pi.barcode } }?.let { instruments.add(it) }
                soundResources.playSuccess()
                value = value.copy(canFinish = true, message = stringResources.getFormattedString(R.string.item_added_successfully, details.box?.number ?: details.code))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The server answers 404 for a code it does not know (or not for this step).
                soundResources.playError()
                value = value.copy(message = stringResources.getString(
                    if (e is HttpException && e.code() == 404) R.string.payment_instrument_not_found else R.string.something_went_wrong))
            }
        }
    }

    fun resumeScanning() {
        value = value.copy(isScannerEnabled = true, message = null)
    }

    fun onScannerMethodSelected(method: ScannerMethodType) {
        value = value.copy(scannerMethodType = method)
    }

    /**
     * To the next step's screen, with what was gathered.
     */
    fun finish() {
        navigator.navigate(nextScreen, bundleOf(boxesKey to ArrayList(boxes), instrumentsKey to ArrayList(instruments)))
    }
}
