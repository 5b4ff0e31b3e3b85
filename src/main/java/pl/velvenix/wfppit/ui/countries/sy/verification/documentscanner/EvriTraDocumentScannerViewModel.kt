/*
 * Looks up a scanned document number in SYVerificationRepository and decides the next step.
 * onDocumentScanned stops scanning and shows the number. Then, inside launchLoadingSingular, it
 * either replaces the message with an error or navigates to the photo match with the flow data
 * filled from the record. resume clears the message and restarts scanning.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner

import androidx.core.os.bundleOf
import pl.velvenix.data.countries.sy.SYVerificationRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.ui.countries.sy.verification.models.VerificationCardType
import pl.velvenix.wfppit.utils.StringResources

/**
 * A holder whose ID document the site has on record has the photo on it compared next; a document
 * of no record, or of one already verified, is told so, and the scanner waits for another.
 */
class EvriTraDocumentScannerViewModel(
    private val repository: SYVerificationRepository,
    private val stringResources: StringResources,
) : ObservableViewModel<SYDocumentScannerData>(SYDocumentScannerData()) {

    lateinit var flowData: EvriTraFlowData

    fun resume() {
        value = value.copy(resume = true, scannerMessage = null)
    }

    fun onDocumentScanned(document: String) {
        // Scanning stops at once, so the camera does not start another lookup while this one runs.
        value = value.copy(resume = false, scannerMessage = document)
        launchLoadingSingular {
            val record = repository.getByDocument(document)
            when {
                record == null -> value = value.copy(scannerMessage = stringResources.getString(R.string.id_does_not_match_or_cannot_be_found))
                // A record whose result equals SUCCESSFUL's code is already verified; any other
                // result, null included, goes on to the photo match.
                record.result == VerificationStatusType.SUCCESSFUL.code ->
                    value = value.copy(scannerMessage = stringResources.getString(R.string.card_already_verified))
                else -> navigator.navigate(R.id.showDocumentPhotoMatchScreen, bundleOf("evriTraCollectorFlowData" to flowData.copy(
                    recordId = record.id, cycleId = record.cycleId, verificationType = record.verificationType,
                    documentNumber = document, cardOrDocumentNumber = record.expectedCardNumber,
                    cardType = record.cardType?.let { VerificationCardType.valueOf(it) })))
            }
        }
    }
}
