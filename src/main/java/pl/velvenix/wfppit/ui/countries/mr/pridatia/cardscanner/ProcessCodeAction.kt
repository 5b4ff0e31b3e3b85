/*
 * Handles one scanned code as a suspend function of a coroutine scope. It normalises the code and
 * shows it in the view model's state, as an NFC serial number or an item number. It then asks the
 * view model to validate the code.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardscanner

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

internal class ProcessCodeAction(
        private val codeString: String,
        private val viewModel: MRCardScannerViewModel,
        private val isNfc: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The ROOT locale keeps the upper-case mapping independent of the device language.
            val scannedNumber = codeString.uppercase(Locale.ROOT).trim()
            viewModel.setState(
                    viewModel.state.copy(isError = false).copy(
                            message = if (isNfc) viewModel.resources.getString(R.string.scanned_item_nfc_serial_number, scannedNumber) else viewModel.resources.getString(
                                    R.string.scanned_item_number, scannedNumber
                            )
                    )
            )
            viewModel.validateCardNumber(scannedNumber, isNfc)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            viewModel.exceptionLogger.log(ex)
            viewModel.logger.error("process code exception: {}", ex)
        }
    }
}
