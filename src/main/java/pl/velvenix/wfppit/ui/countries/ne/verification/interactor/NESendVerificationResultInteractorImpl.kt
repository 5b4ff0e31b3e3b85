/*
 * Builds a verification result from the flow data and the session's site id, the current user's
 * id, the current cycle and the current time. It stores that result, then sends the stored copy
 * without waiting for the send to finish. The save completes before execute returns. The send runs
 * later in the scope from CoroutinesScopes, so a caller that moves on afterwards can rely on the
 * result being saved but not on it being sent.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.interactor

import coroutines.CoroutinesScopes
import kotlinx.coroutines.launch
import mappers.VerificationResultMapper
import org.joda.time.DateTime
import pl.velvenix.domain.countries.ne.usecase.GetCurrentCycleUseCase
import pl.velvenix.domain.countries.ne.usecase.SaveVerificationResultUseCase
import pl.velvenix.domain.countries.ne.usecase.SendVerificationResultUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

class NESendVerificationResultInteractorImpl(
    private val saveVerificationResultUseCase: SaveVerificationResultUseCase,
    private val sendVerificationResultUseCase: SendVerificationResultUseCase,
    private val getCurrentCycleUseCase: GetCurrentCycleUseCase,
    private val mapper: VerificationResultMapper,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes
) : SendVerificationResultInteractor {

    override suspend fun execute(data: NEVerificationFlowData) {
        val session = sessionReader
        val verificationResult = mapper.map(
            session.getSiteId(),
            getCurrentUser(session)!!.id,
            getCurrentCycleUseCase.execute(),
            DateTime().formatIsoDateTime(),
            data
        )

        setForceSyncWorker()
        val addedVerificationResult = saveVerificationResultUseCase.execute(verificationResult)
        coroutinesScopes.scope().launch { sendVerificationResultUseCase.execute(addedVerificationResult) }
    }

}
