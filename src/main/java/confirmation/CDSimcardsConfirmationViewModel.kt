package confirmation

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowSession

/**
 * Who collected the SIM card and who handed it out; OK goes back to the verification method for
 * the next beneficiary.
 */
class CDSimcardsConfirmationViewModel(val userRepository: FlowSession) :
    ObservableViewModel<CDSimcardsConfirmationViewState>(CDSimcardsConfirmationViewState()) {

    fun onOkClicked() {
        navigator.popBackStack(R.id.cdSimcardsVerificationMethodScreen, false)
    }
}

data class CDSimcardsConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributorFullName: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
