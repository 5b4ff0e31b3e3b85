/*
 * Looks up a scanned code as a handed-over item and shows the result on the scanner screen.
 * `processCode` starts a loading coroutine that calls `loadDeniedBoxes`. `loadDeniedBoxes` queries
 * `BoxPiInteractor` and stores the box or payment instrument it finds in `state`. `processCode`
 * then copies the label and a count from `state` into the view state and pauses scanning until
 * `resumeScanning` runs. `state` and the view `value` are kept apart, so `clearScannedItems` has
 * to reset both.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import retrofit2.HttpException
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

class SRFHandedOverCardsScannerViewModel(
    val configuration: SessionConfig,
    private val getBoxPiDetails: BoxPiInteractor,
    private val stringResources: StringResources,
    private val soundResources: FeedbackSounds
) : ObservableViewModel<SRFHandedOverCardsScannerViewState>(SRFHandedOverCardsScannerViewState()) {

    /**
     * Read once from the session configuration when the view model is built.
     */
    val messageDuration : Int = configuration.configuration.errorMessagesDuration
    /**
     * Holds the scanned lists and the label. The view state gets only the label and the summed
     * count, and only when `processCode` finishes.
     */
    var state : HandedOverCardsScannerState = HandedOverCardsScannerState(showUnits = configuration.configuration.hasUnits)

    /**
     * Any failure from `execute` reaches the caller, and `state` is left as it was. A found box
     * replaces `boxes` with a one-element list and clears the label. Otherwise a found instrument
     * replaces `instruments`, and the label stays. Neither branch clears the other list.
     */
    suspend fun loadDeniedBoxes(code: String, scannerType: ScannerViewType) {
        // The scope-card number is used only when the session needs the scope-card flow and the
        // scanner is the camera. For example, a camera scan without that flow looks the code up as
        // `SERIAL_NUMBER`.
        val cardCode = if(configuration.needsScopeCardFlow() && scannerType == ScannerViewType.CAMERA)
            BarcodeType.SCOPECARD_NUMBER else BarcodeType.SERIAL_NUMBER
        val boxPiDetails = getBoxPiDetails.execute(code, DetailsStatus.HANDED_OVER, cardCode)
        state = state.withScannedCodeLabel(boxPiDetails.code)

            if(boxPiDetails.box != null){
               state = state.copy(boxes = listOf(boxPiDetails.box!!))
                    .withScannedCodeLabel(null)
            }
            else{
               if (boxPiDetails.paymentInstrument != null)
                state = state.copy(instruments = listOf(boxPiDetails.paymentInstrument!!))
            }
    }

    fun processCode(code: String) {
        // The type is fixed to the camera, so a session that needs the scope-card flow always
        // looks codes up by scope-card number here.
        val scannerType = ScannerViewType.CAMERA
        launchLoadingSingular {
            try {
                loadDeniedBoxes(code, scannerType)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled lookup ends the coroutine instead
                // of showing an error message.
                throw e
            } catch (e: Exception) {
                // The server answers 404 for a code it does not know as handed over.
                showMessage(if (e is HttpException && e.code() == 404) R.string.payment_instrument_not_found else R.string.something_went_wrong)
            }
            // This runs after success or a handled failure. The count adds both lists, so one new
            // box plus one instrument kept from an earlier scan gives 2. Setting `resume` to false
            // holds scanning until `resumeScanning`.
            value = value.copy(resume = false, scannedCodeLabel = state.scannedCodeLabel, scannedPaymentsCount = state.boxes.size + state.instruments.size)
        }
    }

    /**
     * The error sound plays before the message is shown.
     */
    fun showMessage(resId: Int) {
        soundResources.playError()
        messageDisplayer.showError(MessageDisplayer.StringResProvider(resId))
    }

    /**
     * Resetting the view state to its defaults also sets `resume` back to true.
     */
    fun clearScannedItems() {
        state = state.copy(instruments = listOf(), boxes = listOf(), deniedBoxes = listOf(), deniedInstruments = listOf(), selectedItem = null)
            .withScannedCodeLabel(null)
        setValue(SRFHandedOverCardsScannerViewState())
    }

    fun resumeScanning() {
        // The label is cleared as scanning resumes, so the previous code no longer shows.
        setValue(value.withResume(true).copy(scannedCodeLabel = null))
    }
}
