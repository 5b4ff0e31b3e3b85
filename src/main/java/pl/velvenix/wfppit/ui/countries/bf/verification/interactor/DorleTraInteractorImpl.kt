/*
 * Builds one result record from the verification's flow data and the signed-in session, and stores
 * it through the repository. The record has no database id yet. It carries the current cycle, the
 * session's site and user, and the time of saving. It stores the status and unsuccessful reason as
 * their codes.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.interactor

import app.bf.DorleTraResultData
import datetime.DateTimeUtils
import pl.velvenix.data.countries.bf.DorleTraDataRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

/**
 * Keeps the verification's result on the device, for the next sync to send.
 */
class DorleTraInteractorImpl(
    private val repository: DorleTraDataRepository,
    private val sessionReader: AuthSessionSource,
) : DorleTraInteractor {
    /**
     * Throws when the repository has no current cycle or the flow data has no status, and fails
     * when there is no current user. All three checks run while the record is built, so nothing is
     * saved in those cases.
     */
    override suspend fun execute(flowData: DorleTraFlowData) {
        repository.saveResult(
            DorleTraResultData(
                databaseId = null,
                verificationId = flowData.id,
                currentCycle = repository.getCurrentCycle() ?: throw Exception("verification current cycle can not be null"),
                verificationSiteId = sessionReader.getSiteId(),
                userId = getCurrentUser(sessionReader)!!.id,
                date = DateTimeUtils.formatNow(),
                status = flowData.verificationStatus?.code ?: throw Exception("status cannot be null"),
                unsuccessfulReason = flowData.unsuccessfulReason?.code,
                comment = flowData.comment,
                cardNumber = flowData.cardNumber,
                document = flowData.documentNumber,
            )
        )
    }
}
