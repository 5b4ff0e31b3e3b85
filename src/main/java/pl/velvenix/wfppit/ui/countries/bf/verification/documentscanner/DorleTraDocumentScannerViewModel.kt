/*
 * Decides what happens after a personal ID is read by OCR, scanned as a barcode or typed in.
 * startScanning resumes analysis and, when OCR is on, arms a timer that stops it with an error
 * message. processCode shows the normalized code, cancels that timer and looks up the document.
 * validateDocumentNumber then routes to the no-document screen, back to the starting screen for an
 * already verified document, or on to the photo check. Changes to value reach the fragment, whose
 * observer turns resume into camera start and stop calls.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import network.bf.SerializationUtils
import pl.velvenix.domain.countries.bf.usecase.GetVerificationDataByDocumentIdUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.containsOcrFlag
import pl.velvenix.wfppit.session.getSession
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.timeToSetScannerError
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.VerificationMethodType
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

class DorleTraDocumentScannerViewModel(
        getVerificationDataByDocumentIdUseCase: GetVerificationDataByDocumentIdUseCase,
        private val mapper: SerializationUtils,
        private val stringResources: StringResources,
        sessionReader: AuthSessionSource
) : ObservableViewModel<DorleTraDocumentScannerViewState>(DorleTraDocumentScannerViewState()) {

    /**
     * OCR mode is read from the session once, at construction, and later session changes do not
     * update it.
     */
    init {
        value = value.copy(isOCREnabled = sessionReader.getSession().containsOcrFlag())
    }

    private val verificationDataUseCase = getVerificationDataByDocumentIdUseCase
    private val logger = LoggerFactory.getLogger(DorleTraDocumentScannerViewModel::class.java)
    /**
     * At most one timer runs at a time, because every start cancels the previous job before
     * launching a new one.
     */
    var scannerErrorJob: Job? = null

    fun startScanning() {
        value = value.copy(resume = true)
        if (value.isOCREnabled) {
            scannerErrorJob?.cancel()
            scannerErrorJob = viewModelScope.launch {
                // If no code arrives within timeToSetScannerError, resume turns false, which makes
                // the fragment stop code analysis, and the unable-to-read message is shown.
                delay(timeToSetScannerError)
                value = value.copy(resume = false)
                        .copy(scannerMessage = stringResources.getString(R.string.unable_to_read_id_value))
            }
        }
    }

    fun processCode(code: String) {
        launchLoadingSingular {
            try {
                // This value is used only for the message; for example, ' ab12 ' is shown as
                // 'AB12'.
                val scannedValue = (code.uppercase(Locale.ROOT)).trim()
                value = value.copy(resume = false)
                        .copy(scannerMessage = stringResources.getFormattedString(R.string.scanned_id, scannedValue))

                // Cancelling here stops the OCR timeout from overwriting the scanned message while
                // the lookup runs.
                scannerErrorJob?.cancel()
                validateDocumentNumber(code)

            } catch (ex: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported to the user as an error.
                throw ex
            } catch (ex: Exception) {
                messageDisplayer.hideLoading()
                messageDisplayer.showError(ex)
                logger.error("process code exception: {}", ex.toString())
            }
        }
    }

    suspend fun validateDocumentNumber(scannedValue: String) {
        val verificationDataObject = verificationDataUseCase.execute(scannedValue)

        // A null result means there is no record for this number, so the flow continues as
        // INCONCLUSIVE with ID_NOT_FOUND.
        if (verificationDataObject == null) {

            messageDisplayer.hideLoading()
            navigator.navigate(
                    DocumentScannerDestinations.openVerificationNoDocumentScreen(
                            DorleTraFlowData(documentNumber = scannedValue,
                                    verificationStatus = VerificationStatusType.INCONCLUSIVE,
                                    unsuccessfulReason = VerificationUnsuccessfulReason.ID_NOT_FOUND,
                                    verificationMethod = VerificationMethodType.PERSONAL_ID_VERIFICATION)
                    )
            )

        } else {

            val bfFlowData = mapper.toFlowData(verificationDataObject, VerificationMethodType.PERSONAL_ID_VERIFICATION)

            if (bfFlowData.verificationStatus == VerificationStatusType.SUCCESSFUL) {

                value = value.copy(scannedPersonalId = null) // clear scanned id
                messageDisplayer.showStringRes(R.string.document_already_verified)

                // inclusive=false pops everything above the starting screen and leaves the
                // starting screen on top.
                navigator.popBackStack(R.id.dorleTraStartingScreen, false)

            } else {

                messageDisplayer.hideLoading()
                navigator.navigate(DocumentScannerDestinations.openVerificationPhotoCheckScreen(bfFlowData))

            }
        }
    }

}
