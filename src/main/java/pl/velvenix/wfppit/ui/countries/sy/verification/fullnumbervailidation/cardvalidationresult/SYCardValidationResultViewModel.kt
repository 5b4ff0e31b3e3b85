package pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult

import androidx.core.os.bundleOf
import coroutine.launch
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.EvriTraInteractor

/**
 * The card's validation result after an earlier photo match (a card whose type names its status):
 * the result is kept through the interactor, then the confirmation; leaving for the main menu asks
 * first.
 */
class SYCardValidationResultViewModel(val sendDataInteractor: EvriTraInteractor) :
    ObservableViewModel<SYCardValidationResultState>(SYCardValidationResultState()) {

    lateinit var verificationFlowData: EvriTraFlowData

    fun sendResult() = launch {
        sendDataInteractor.send(verificationFlowData)
        navigator.navigate(R.id.goToConfirmationScreen, bundleOf("flowData" to verificationFlowData))
    }
}

data class SYCardValidationResultState(
    override val isLoading: Boolean = false,
    val showGoBackToMainMenuDialog: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
