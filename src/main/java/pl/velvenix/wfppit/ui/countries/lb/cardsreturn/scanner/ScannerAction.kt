package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

import android.content.Context
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.MessageDisplayer

/**
 * What the Lebanon return scanner's view model asks its screen to do.
 */
sealed class ScannerAction {
    data class ScanMethodSelected(val scanMethodType: ScannerMethodType) : ScannerAction()

    data class ScanMethodChanged(val scanMethodType: ScannerMethodType) : ScannerAction()

    /**
     * A code read by the camera was refused; the text is resolved only when shown.
     */
    class CameraScanFailedWithError(private val label: MessageDisplayer.LabelProvider) : ScannerAction() {
        fun errorMessage(context: Context): String = label.getLabel(context)
    }

    /**
     * The card is found; nfcDigest is the hashed tag id when it was read over NFC.
     */
    data class NextStepReady(val nfcDigest: String?) : ScannerAction()
}

/**
 * A card read over NFC: only its hashed tag id reaches the view model.
 */
sealed class NfcScanResult {
    data class NfcHashedCardDataResult(val hashedId: String) : NfcScanResult()
}
