package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors.TEGalroViaDistributeInteractor

/**
 * The card found for the collector, before it is handed over: distribute() stores and sends it
 * through [interactor], then confirms.
 */
class TEGalroViaVerificationSuccessViewModel(
    val interactor: TEGalroViaDistributeInteractor,
) : ObservableViewModel<TEGalroViaVerificationSuccessViewState>(TEGalroViaVerificationSuccessViewState()) {

    lateinit var cardTeldaTixData: TEGalroViaTeldaTixData

    private val states = MutableStateFlow(value)

    init {
        // The content's Cancel (DuplicateIdSelectionAction 3) sets the value alone: the flow the screen draws follows it.
        data.observeForever { states.value = it }
    }

    val stateFlow: StateFlow<TEGalroViaVerificationSuccessViewState> get() = states

    val state get() = value

    fun updateState(state: TEGalroViaVerificationSuccessViewState) {
        value = state
        states.value = state
    }
}
