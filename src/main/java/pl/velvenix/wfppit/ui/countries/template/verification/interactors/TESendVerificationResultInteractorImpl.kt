/*
 * Builds a TEVerificationResultData from the flow data, the session's site and user, and the
 * current time, then saves it through the repository. The saved result is then sent in a coroutine
 * on a separate scope. invoke returns once the save is done, without waiting for the send, so a
 * send failure does not reach the caller.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.interactors

import coroutines.CoroutinesScopes
import dalvalin.TEVerificationResultData
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import pl.velvenix.data.countries.template.TeVerificationRepository
import pl.velvenix.domain.countries.template.usecase.SendVerificationResultUseCase
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * The result is kept on the device first, then sent without being awaited; one the server does not
 * take stays for the next sync.
 */
class TESendVerificationResultInteractorImpl internal constructor(
    private val verificationRepository: TeVerificationRepository,
    private val sendVerificationResultUseCase: SendVerificationResultUseCase,
    private val sessionReader: AuthSessionSource,
    private val coroutinesScopes: CoroutinesScopes,
) : SendVerificationResultInteractor {

    /**
     * A session user must exist, and a status must be set unless a phone number is given; both are
     * unwrapped with !! and otherwise throw NullPointerException.
     */
    override suspend fun invoke(data: TEVerificationFlowData, updatedPhoneNumber: String?) {
        // A new phone number reported is an unsuccessful check of the old one.
        val status = if (updatedPhoneNumber != null) VerificationStatusType.UNSUCCESSFUL else data.verificationStatus
        // With a phone number, the number also replaces the comment as reasonComment: a number N
        // gives UNSUCCESSFUL, UPDATE_NUMBER and a reasonComment of N.
        val reason = if (updatedPhoneNumber != null) VerificationUnsuccessfulReason.UPDATE_NUMBER else data.unsuccessfulReason
        // The value the repository returns is what gets sent, not the object built here.
        val result = verificationRepository.saveVerificationResult(
            TEVerificationResultData(
                databaseId = null,
                id = data.recordId,
                cycleId = data.cycleId.orEmpty(),
                verificationSiteId = sessionReader.getSiteId(),
                userId = getCurrentUser(sessionReader)!!.id,
                date = DateTime().formatIsoDateTime(),
                result = status!!.code,
                reason = reason?.code,
                reasonComment = updatedPhoneNumber ?: data.comment,
                verificationType = data.verificationItemType?.code,
                cardNumber = data.scannedCardNumber,
                householdId = null,
                last4DigitsOfCardNumber = null,
                document = data.identifier,
                collectorRole = null,
            )
        )
        // The launch outlives this call, so the screen may move on before the send completes.
        coroutinesScopes.scope().launch { sendVerificationResultUseCase.sendVerificationResult(result) }
    }
}
