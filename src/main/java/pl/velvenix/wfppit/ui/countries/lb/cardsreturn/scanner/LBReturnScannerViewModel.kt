/*
 * Looks up a scanned or typed card through GetCardToReturnUseCase. The item found stays in the
 * view state until navigateToNextStep hands it on as a ReturnFlowData with one mapped item. The
 * scanning flag gates processCode: it is cleared as soon as a code is taken and set again by
 * onScreenResumed or scanAgain, so each scan processes at most one code. One-off events reach the
 * screen through actions, and feedback sounds mark success or failure.
 */
package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import mappers.DistributionItemMapper as ItemMapper
import org.slf4j.LoggerFactory
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.domain.common.distribution.usecases.CardReturnResult.Outcome
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.main.location.DistributionLocation
import pl.velvenix.wfppit.mvvm.MessageDisplayer.StringResProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.ReturnFlowData
import pl.velvenix.wfppit.utils.FeedbackSounds
import kotlin.coroutines.cancellation.CancellationException

/**
 * Lebanon's return of a scope card light: the card read by the camera, over NFC or typed is looked
 * up among the site's cards (GetCardToReturnUseCase); one waiting for distribution goes on to the
 * choice of the office it returns to, any other is refused.
 */
class LBReturnScannerViewModel(
    private val getCardToReturnUseCase: GetCardToReturnUseCase,
    private val distributionItemMapper: ItemMapper,
    private val configuration: SessionConfig,
    private val soundResources: FeedbackSounds,
) : ObservableViewModel<LBReturnScannerViewState>(LBReturnScannerViewState()) {
    private val logger = LoggerFactory.getLogger(LBReturnScannerViewModel::class.java)
    private val actionData = MutableLiveData<ScannerAction?>()

    /**
     * Each action is told once: the screen's observer sees it, then it is cleared.
     */
    val actions: LiveData<ScannerAction?> get() = actionData

    private fun send(action: ScannerAction) {
        // Setting the action and then null means an observer attached later sees null, not a stale
        // action. LiveData's setValue must run on the main thread.
        actionData.value = action
        actionData.value = null
    }

    fun onScreenResumed() {
        QrCodeReaderController.open()
        // Resuming clears any found item, so a card from an earlier scan cannot be handed on.
        value = value.copy(scanning = true, item = null)
    }

    fun selectMethod(method: ScannerMethodType) {
        value = value.copy(selectedMethod = method)
        send(ScannerAction.ScanMethodSelected(method))
    }

    /**
     * Only hashed NFC card data is processed; any other result does nothing.
     */
    fun classifyScanResult(result: NfcScanResult) {
        when (result) {
            is NfcScanResult.NfcHashedCardDataResult -> processCode(result.hashedId, true)
        }
    }

    fun processCode(codeString: String, isNfc: Boolean) {
        // A code that arrives while a lookup runs or after a card is found is ignored until
        // scanning is turned back on.
        if (!value.scanning) return
        launchLoadingSingular {
            try {
                // Codes are normalised before the lookup and the digest check, so " ab12 " becomes
                // "AB12".
                val code = codeString.uppercase().trim()
                value = value.copy(scanning = false, scannedCode = code)
                // Both Returned and Conflict carry an item and are treated as found.
                when (val result = getCardToReturnUseCase.execute(code, configuration.configuration.itemType, isNfc)) {
                    is Outcome.Returned -> found(result.item, code, isNfc)
                    is Outcome.Conflict -> found(result.item, code, isNfc)
                    Outcome.AlreadyInDbOrNotAvailable -> refuse(R.string.pi_already_in_db_or_not_available, isNfc)
                    Outcome.NotFound -> refuse(R.string.payment_instrument_not_found, isNfc)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                soundResources.playError()
                messageDisplayer.showError(e)
                logger.error("process code exception: {}", e.toString())
            }
        }
    }

    private fun found(item: app.distribution.model.DistributionItem, code: String, isNfc: Boolean) {
        soundResources.playSuccess()
        value = value.copy(item = item)
        // Only an NFC read passes the code, so navigateToNextStep can check it against the card
        // later. Camera and typed reads pass null.
        send(ScannerAction.NextStepReady(if (isNfc) code else null))
    }

    private fun refuse(messageRes: Int, isNfc: Boolean) {
        soundResources.playError()
        // A failed camera scan goes to the screen as an action. Typed numbers, NFC reads and other
        // methods show the error through the message displayer.
        if (!isNfc && value.selectedMethod == ScannerMethodType.CAMERA) {
            send(ScannerAction.CameraScanFailedWithError(StringResProvider(messageRes)))
        } else {
            messageDisplayer.showError(StringResProvider(messageRes))
        }
    }

    /**
     * The card found at the chosen distribution goes on to the office choice; without a card (or a
     * code read over NFC that is not the card's) there is nothing to hand on.
     */
    fun navigateToNextStep(
        distribution: DistributionLocation,
        hashedCardDigest: String?,
        navigate: (NavDirections) -> Unit,
        onInvalidAction: () -> Unit,
    ) {
        val item = value.item
        // For example, scannedCode "AB12" passes with digest "AB12" and fails with "CD34". A null
        // digest skips the check.
        if (item == null || (hashedCardDigest != null && value.scannedCode != hashedCardDigest)) {
            onInvalidAction()
            return
        }
        logger.info("card {} returned from {}", item.barcode, distribution.name)
        // The state resets to its defaults and keeps only the selected method, which clears the
        // item and the scanned code.
        value = LBReturnScannerViewState(selectedMethod = value.selectedMethod)
        navigate(FlowDestinations.ShowReturnFlowAction(ReturnFlowData(arrayListOf(distributionItemMapper.map(item)))))
    }

    fun scanAgain() {
        // Unlike onScreenResumed, this keeps the last item found.
        QrCodeReaderController.open()
        value = value.copy(scanning = true)
    }
}
