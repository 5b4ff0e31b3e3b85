package mzcollector

import ir.MZDravoDorDirections
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The collector without an ID: who collects is shown; OK (GoToPridaTiaScreen) goes on to the card
 * check with the flow data.
 */
class MzWelbeViaViewModel : ObservableViewModel<MzCollectorFormState>(MzCollectorFormState()) {

    sealed class Action {
        object GoToPridaTiaScreen : Action()
    }

    lateinit var flowData: MZPridaTiaFlowData

    fun formState(): MzCollectorFormState = value

    fun updateFormState(state: MzCollectorFormState) {
        value = state
    }

    fun handleAction(action: Action) = when (action) {
        Action.GoToPridaTiaScreen -> navigator.navigate(MZDravoDorDirections.ShowMZCardVerificationScreen(flowData))
    }
}
