package pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * Somalia's SIM card confirmation, with only what its one caller, ScreenMembersInjector5's case 12,
 * sets: the android injector its base holds. No graph or direction leads to it, and it has no view model
 * of its own: ScreenActionDispatcher's case 28 reads the flow data it holds,
 * ScreenAction's case 8 its navigator.
 */
class SOSimCardVerificationConfirmationScreen : BaseFragment() {
    lateinit var viewModel: SOSimCardVerificationConfirmationViewModel
}

/** The flow data the confirmation hands back to the verification flow. */
class SOSimCardVerificationConfirmationViewModel : BaseViewModel() {
    lateinit var verificationFlowData: SOVerificationFlowData
}
