package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner

import android.content.res.Resources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.handleError
import pl.velvenix.wfppit.mvvm.launchCoroutine
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerViewModel
import usecase.GetDistributionItemByUseCase
import kotlin.coroutines.cancellation.CancellationException

/**
 * South Sudan's card scanner (written from SSCardScannerContent): the card read or typed is looked
 * up as the distribution document's scanner looks it up; while it is checked the scanner is busy,
 * and a card refused leaves its number shown with Scan again.
 */
class SSCardScannerViewModel(
    getDistributionItemBy: GetDistributionItemByUseCase,
    repository: SsRepository,
    resourceProvider: Resources,
) : SSDocumentScannerViewModel(getDistributionItemBy, repository, resourceProvider) {

    var scannerMethodType by mutableStateOf(ScannerMethodType.CAMERA)
    var isScannerBusy by mutableStateOf(false)
    /** Waiting for a card; false once one was read, until Scan again. */
    var showReadyState by mutableStateOf(true)
    var description by mutableStateOf<String?>(null)

    fun readCard(code: String) {
        isScannerBusy = true
        showReadyState = false
        description = resourceProvider.getString(R.string.scanned_id, code)
        launchCoroutine {
            try {
                validateCard(code.uppercase().trim())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError(errorHandler, e)
            } finally {
                isScannerBusy = false
            }
        }
    }

    fun scanAgain() {
        showReadyState = true
        description = null
    }
}
