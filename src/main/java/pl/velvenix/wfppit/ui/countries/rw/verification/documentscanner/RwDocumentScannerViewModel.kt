package pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner

import androidx.core.os.bundleOf
import pl.velvenix.data.countries.rw.RWVerificationRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * A holder whose ID document the site has on record has their bank card's last four digits checked
 * next; a document of no record is told so, and the scanner waits for another.
 */
class RwDocumentScannerViewModel(
    private val repository: RWVerificationRepository,
    private val stringResources: StringResources,
) : ObservableViewModel<RWVerificationDocumentScannerViewState>(RWVerificationDocumentScannerViewState()) {

    lateinit var flowData: RWVerificationFlowData

    fun resume() {
        value = value.copy(resume = true, scannerMessage = null)
    }

    fun onDocumentScanned(document: String) {
        value = value.copy(resume = false, scannerMessage = document)
        launchLoadingSingular {
            val record = repository.getByDocument(document)
            if (record != null) {
                navigator.navigate(R.id.showCardLastFourScreen, bundleOf("verificationFlowData" to flowData.copy(verificationId = record.id,
                    identifierNumber = document, cardNumber = record.expectedCardNumber)))
            } else {
                value = value.copy(scannerMessage = stringResources.getString(R.string.rw_document_not_found))
            }
        }
    }
}
