/*
 * Turns the data gathered during a verification flow into a result record, stores it, and hands
 * the stored record to a background send. The record is built first, so a missing cycle, status or
 * current user throws before any sync is forced or anything is saved. After building, a forced
 * sync is requested, the save is awaited, and only then is sending launched. invoke returns once
 * the save completes and does not wait for the send.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.interactors

import coroutines.CoroutinesScopes
import verification.data.RWVerificationResultData
import datetime.DateTimeUtils
import kotlinx.coroutines.launch
import pl.velvenix.domain.countries.rw.usecase.GetCurrentCycleUseCase
import pl.velvenix.domain.countries.rw.usecase.SaveVerificationResultUseCase
import pl.velvenix.domain.countries.rw.usecase.SendVerificationResultUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

class RWSendVerificationResultInteractorImpl(
        private val saveVerificationResultUseCase: SaveVerificationResultUseCase,
        private val sendVerificationResultUseCase: SendVerificationResultUseCase,
        private val getCurrentCycleUseCase: GetCurrentCycleUseCase,
        private val sessionReader: AuthSessionSource,
        private val setForceSyncWorker: SetForceSyncWorker,
        private val coroutinesScopes: CoroutinesScopes
) : SendVerificationResultInteractor {
    override suspend fun invoke(data: RWVerificationFlowData) {
        // Card digits fall back from lastFourDigits to digits when the former is null, while
        // reason, verification type, card number and document may stay null.
        val verificationData = RWVerificationResultData(
                databaseId = null,
                id = data.verificationId,
                cycleId = getCurrentCycleUseCase()
                        ?: throw Exception("verification current cycle can not be null"),
                verificationSiteId = sessionReader.getSiteId(),
                userId = getCurrentUser(sessionReader)!!.id,
                date = DateTimeUtils.formatNow(),
                result = data.verificationStatus?.code
                        ?: throw Exception("status cannot be null"),
                reason = data.unsuccessfulReason?.code,
                reasonComment = null,
                verificationType = data.verificationItemType?.code,
                cardNumber = data.cardNumber,
                last4DigitsOfCardNumber = data.lastFourDigits ?: data.digits,
                document = data.identifierNumber,
                collectorRole = null
        )
        setForceSyncWorker()
        // The send receives the value returned by this save, not verificationData itself.
        val savedVerificationResult = saveVerificationResultUseCase.invoke(verificationData)
        coroutinesScopes.scope().launch { sendVerificationResultUseCase.invoke(savedVerificationResult) }
    }

}
