/*
 * Looks up CG verification data for a token and records the outcome in the `value` state inherited
 * from CGVerificationSharedFlowViewModel. A match stores the returned data and marks success. No
 * match marks the result as finished, shown and inconclusive, with ID_NOT_FOUND as the reason. In
 * both cases a feedback sound plays first, then navigation pops back to the verification screen.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import cycle.GetCurrentCycleUseCase
import pl.velvenix.wfppit.domain.interactors.verification.cg.GetCGVerificationDataByIdNumberUseCase
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCGVerificationResultUseCase
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.FeedbackSounds
import state.CGVerificationEvent

class CGVerificationViewModel(
        private val getCGVerificationDataByIdNumberUseCase: GetCGVerificationDataByIdNumberUseCase,
        sendCGVerificationResultUseCase: SendCGVerificationResultUseCase,
        getCurrentCycleUseCase: GetCurrentCycleUseCase,
        val sessionReader: AuthSessionSource,
        val soundResources: FeedbackSounds
) : CGVerificationSharedFlowViewModel() {

    /**
     * The two use cases are stored in members declared by the parent class instead of being kept
     * as properties here.
     */
    init {
        this.sendCGVerificationResultUseCase = sendCGVerificationResultUseCase
        this.getCurrentCycleUseCase = getCurrentCycleUseCase
    }

    override suspend fun validateToken(token: String) {
        // apply lets playSuccess and playError be called on the sounds object without qualifying
        // them.
        soundResources.apply {
            val cgVerificationData = getCGVerificationDataByIdNumberUseCase.execute(token)
            if (cgVerificationData != null) {
                playSuccess()
                value = value.copy(
                        verificationData = cgVerificationData
                ).copy(
                        success = true
                ).withSuccess(true)
                hideVerificationScreen()
            } else {
                playError()
                // A null lookup leaves verificationData unchanged and sets every failure field in
                // one chained update.
                value = value.copy(success = false).withFinished(true).withResultShown(true).withStatusType(CGVerificationStatusType.INCONCLUSIVE).withUnsuccessfulReason(CGVerificationUnsuccessfulReason.ID_NOT_FOUND)
                hideVerificationScreen()
            }
        }
    }

    fun hideVerificationScreen() {
        navigator.popBackStack(R.id.cgVerificationScreen, false)
    }

    private companion object
}
