/*
 * Handles a scanned or typed card code: it normalises the code, shows it as a label, pauses
 * scanning and looks the card up by barcode. A found card is wrapped as flow data and passed to
 * the edit screen through ScannerNavigation. A missing card shows a message instead. Errors other
 * than cancellation are shown and logged, and scanning stays paused until the screen resets the
 * state.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner

import pl.velvenix.domain.countries.mz.usecase.GetCardByBarcodeUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneNumberUpdateFlowData
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneUpdateCardFlowData
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.productiontest.R
import java.util.Locale
import app.provider2.ItemMapper
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import kotlin.coroutines.cancellation.CancellationException

class MZPhoneNumberUpdateCardScannerScreenViewModel(
        private val stringResources: StringResources,
        private val getCardByBarcodeUseCase: GetCardByBarcodeUseCase,
        private val itemMapper: ItemMapper,
        private val configuration: SessionConfig
) : ObservableViewModel<MZPhoneUpdateCardScannerViewState>(MZPhoneUpdateCardScannerViewState()) {

    private val log = LoggerFactory.getLogger(MZPhoneNumberUpdateCardScannerScreenViewModel::class.java)

    /**
     * This is set only when a card is found, right before navigating.
     */
    private lateinit var phoneNumberUpdateFlowData: MZPhoneNumberUpdateFlowData

    suspend fun processCode(codeString: String) {
        try {
            // Uppercase runs before trim. For example, " ab12 " becomes "AB12" for both the label
            // and the lookup.
            val code = codeString.uppercase(Locale.ROOT).trim()
            // Setting resume to false stops the scanner view while the lookup runs.
            setValue(value.copy(resume = false).copy(scannedCodeLabel = stringResources.getFormattedString(R.string.scanned_item_number, code)))
            validateCardNumber(code)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // being reported as an error.
            throw error
        } catch (error: Exception) {
            messageDisplayer.showError(error)
            log.error("process code exception: {}", error)
        }
    }

    private suspend fun validateCardNumber(code: String) {
        // A null result means no card matches the barcode and leads to the else branch.
        val card = getCardByBarcodeUseCase.execute(code)
        if (card != null) {
            // phoneNumber is copied as is and may be null.
            val item: MZPhoneUpdateCardFlowData = MZPhoneUpdateCardFlowData(card.id, card.barcode, card.phoneNumber)
            phoneNumberUpdateFlowData = MZPhoneNumberUpdateFlowData(item)
            messageDisplayer.showLoading()
            navigator.navigate(ScannerNavigation.ShowMZPhoneNumberUpdateEditScreen(phoneNumberUpdateFlowData))
        } else {
            messageDisplayer.showStringRes(R.string.no_payment_instrument_in_db)
        }
    }
}
