package pl.velvenix.wfppit.ui.countries.cg.verification

import cycle.GetCurrentCycleUseCase
import pl.velvenix.wfppit.domain.interactors.verification.cg.GetCGVerificationDataByIdNumberUseCase
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCGVerificationResultUseCase
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.FeedbackSounds
import verificationstate.CGVerificationEvent

class CGVerificationViewModel(
        private val getCGVerificationDataByIdNumberUseCase: GetCGVerificationDataByIdNumberUseCase,
        private val sendCGVerificationResultUseCase: SendCGVerificationResultUseCase,
        private val getCurrentCycleUseCase: GetCurrentCycleUseCase,
        private val sessionReader: AuthSessionSource,
        private val soundResources: FeedbackSounds
) : ObservableViewModel<CGVerificationEvent>(CGVerificationEvent()) {

    /**
     * Looks up verification data by the given id number token; both outcomes play a feedback sound
     * and hide the verification screen.
     */
    suspend fun validateToken(token: String) {
        // apply lets playSuccess and playError resolve on the feedback sounds.
        soundResources.apply {
            val cgVerificationData = getCGVerificationDataByIdNumberUseCase.execute(token)
            if (cgVerificationData != null) {
                playSuccess()
                value = value.copy(
                        cgVerificationData = cgVerificationData
                ).copy(
                        success = true
                ).withSuccess(true)
                hideVerificationScreen()
            } else {
                playError()
                // No record for the token: the flow ends with the result shown, status
                // INCONCLUSIVE and reason ID_NOT_FOUND.
                value = value.copy(success = false).withFinished(true).withResultShown(true).withStatus(CGVerificationStatusType.INCONCLUSIVE).withUnsuccessfulReason(CGVerificationUnsuccessfulReason.ID_NOT_FOUND)
                hideVerificationScreen()
            }
        }
    }

    fun hideVerificationScreen() {
        screenVisibility.setVisible(R.id.cgVerificationScreen, false)
    }

    private companion object
}
