package confirmation

import pl.velvenix.wfppit.mvvm.StateViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * The verification is over: OK goes back to the choice of what to verify, Retry (after an
 * unsuccessful one) to the start of the same kind (the scope cards', whose results it confirms too).
 */
class TESimCardVerificationConfirmationViewModel(
    val userSource: AuthSessionSource,
) : StateViewModel<TESimCardVerificationConfirmationState>(TESimCardVerificationConfirmationState()) {

    lateinit var flowData: TEVerificationFlowData

    fun updateState(state: TESimCardVerificationConfirmationState) = setState(state)

    fun onOkPressed() {
        navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
    }

    fun retry() {
        navigator.popBackStack(if (flowData.verificationItemType == VerificationItemType.SCOPECARD) {
            R.id.templateScopecardVerificationStartingScreen
        } else {
            R.id.templateSimcardsVerificationMethodScreen
        }, false)
    }
}
