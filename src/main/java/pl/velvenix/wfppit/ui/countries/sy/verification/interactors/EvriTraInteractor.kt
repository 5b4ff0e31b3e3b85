/*
 * Turns an EvriTraFlowData into an EvriTraResultData and saves it through
 * SYVerificationRepository. It adds the session's site id, the current user's id and the time of
 * the call. send throws when the flow data has no cycle id or no status, or when no current user
 * is found, so callers must set both fields before calling.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.interactors

import datetime.DateTimeUtils
import evritra.EvriTraResultData
import pl.velvenix.data.countries.sy.SYVerificationRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData

/**
 * Keeps a verification's result on the device, by the user at their verification site; the next
 * sync sends it.
 */
class EvriTraInteractor(
    private val repository: SYVerificationRepository,
    private val sessionReader: AuthSessionSource,
) {
    /**
     * Maps field by field: the status and reason are stored by their code, the card type by its
     * enum name, and databaseId and reasonComment are left null. A result with no reason stores a
     * null reason.
     */
    suspend fun send(flowData: EvriTraFlowData) {
        repository.saveVerificationResult(EvriTraResultData(
            databaseId = null,
            id = flowData.recordId,
            cycleId = flowData.cycleId ?: throw Exception("verification current cycle can not be null"),
            verificationSiteId = sessionReader.getSiteId(),
            userId = getCurrentUser(sessionReader)!!.id,
            date = DateTimeUtils.formatNow(),
            result = flowData.status?.code ?: throw Exception("status cannot be null"),
            reason = flowData.reason?.code,
            reasonComment = null,
            verificationType = flowData.verificationType,
            cardNumber = flowData.cardOrDocumentNumber,
            last4DigitsOfCardNumber = flowData.lastFourDigits,
            document = flowData.documentNumber,
            cardType = flowData.cardType?.name,
        ))
    }
}
