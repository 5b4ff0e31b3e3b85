/*
 * Turns the flow data of a finished verification into a JOVerificationResultData and saves it
 * through the repository. It adds what the flow data does not carry: the current cycle, the
 * session's site and user, and the current time.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.interactors

import datetime.DateTimeUtils
import jo.models.JOVerificationResultData
import pl.velvenix.data.countries.jo.JoVerificationRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData

/**
 * Keeps a verification's result on the device, in the cycle of the records held; the next sync
 * sends it.
 */
class JOVerificationInteractorImpl(
    private val repository: JoVerificationRepository,
    private val sessionReader: AuthSessionSource,
) : JOVerificationInteractor {
    override suspend fun execute(flowData: JOVerificationFlowData) {
        // The status must be set by now: a null status throws at status!!, and so does a session
        // with no current user. The reason wins over errorCode, and with both null none is stored.
        // A null cycle is stored as an empty string.
        repository.saveVerificationResult(JOVerificationResultData(
            databaseId = null,
            verificationId = flowData.verificationId,
            currentCycle = repository.getCurrentCycle().orEmpty(),
            idNumber = flowData.idNumber,
            cardNumber = flowData.cardNumber,
            phoneNumber = flowData.phoneNumber,
            updatedPhoneNumber = flowData.updatedPhoneNumber,
            status = flowData.status!!.code,
            unsuccessfulReason = (flowData.reason ?: flowData.errorCode)?.code,
            itemType = flowData.itemType?.name,
            verificationSiteId = sessionReader.getSiteId(),
            userId = getCurrentUser(sessionReader)!!.id,
            date = DateTimeUtils.formatNow(),
        ))
    }
}
