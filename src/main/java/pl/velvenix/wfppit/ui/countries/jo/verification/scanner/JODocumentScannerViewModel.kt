/*
 * Looks up stored verification data for a scanned document number and moves the flow on based on
 * what it finds. validateToken asks the use case for the record, wraps the result in
 * JOVerificationFlowData and picks one of three routes: not found, already verified (back to the
 * verification screen with a message), or one of two type-specific screens. The view state is
 * touched only in the already-verified case, where the scanned number is cleared.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.scanner

import pl.velvenix.domain.countries.jo.usecase.GetVerificationDataByIdNumberUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.setValue
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationItemType

internal class JODocumentScannerViewModel(
    private val getVerificationDataByIdNumberUseCase: GetVerificationDataByIdNumberUseCase,
) : ObservableViewModel<JODocumentScannerViewState>(JODocumentScannerViewState()) {

    /**
     * Suspending, so it must run inside a coroutine. It returns nothing; its whole effect is the
     * loading indicator, messages, state and navigation.
     */
    suspend fun validateToken(docNumber: String) {
        val data = getVerificationDataByIdNumberUseCase.execute(docNumber)

        // A null record is reported as INCONCLUSIVE with ID_NOT_FOUND and carries only the number
        // that was scanned.
        if (data == null) {
            // no verification data for this document number
            JOVerificationFlowData(
                status = VerificationStatusType.INCONCLUSIVE,
                errorCode = VerificationUnsuccessfulReason.ID_NOT_FOUND,
                idNumber = docNumber
            ).let {
                // Loading is hidden before leaving for the not-found screen.
                messageDisplayer.hideLoading()
                navigator.navigate(DocumentScannerNavigation.NotFound(it))
            }
        } else {
            // Both valueOf calls need the stored strings to match an enum constant name exactly,
            // case included; any other value throws IllegalArgumentException and no navigation
            // happens.
            val screenData = JOVerificationFlowData(
                verificationId = data.verificationId,
                idNumber = data.idNumber,
                itemType = JOVerificationItemType.valueOf(data.itemType),
                cardNumber = data.cardNumber,
                phoneNumber = data.phoneNumber,
                status = VerificationStatusType.valueOf(data.status)
            )

            if (screenData.status == VerificationStatusType.SUCCESSFUL) {
                // document has already passed verification
                setValue { copy(scannedDocumentNumber = null) }

                messageDisplayer.showStringRes(R.string.document_already_verified)
                // With inclusive false, joDocumentVerificationScreen stays on the back stack and
                // becomes the visible destination.
                navigator.popBackStack(R.id.joDocumentVerificationScreen, false)
            } else {
                // Unlike the not-found branch, loading is shown here and is not hidden by this
                // method.
                messageDisplayer.showLoading()
                // itemType was just set from valueOf, so it is non-null here, and the when covers
                // both constants.
                when (screenData.itemType!!) {
                    JOVerificationItemType.TYPE_FIRST -> navigator.navigate(
                        DocumentScannerNavigation.ScreenForTypeFirst(screenData)
                    )
                    JOVerificationItemType.TYPE_SECOND -> navigator.navigate(
                        DocumentScannerNavigation.ScreenForTypeSecond(screenData)
                    )
                }
            }
        }
    }
}
