/*
 * The form state lives in the base class's value rather than a field of its own, so formState and
 * updateFormState read and replace that value, and handleAction maps its single action to
 * navigateUp.
 */
package mzconfirmation

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The confirmation's state; OK (GoToMainScreen) leaves the flow for the home grid.
 */
class MZConfirmationViewModel(val sessionReader: AuthSessionSource) :
    ObservableViewModel<MZConfirmationFormState>(MZConfirmationFormState()) {

    sealed class Action {
        object GoToMainScreen : Action()
    }

    fun formState(): MZConfirmationFormState = value

    fun updateFormState(state: MZConfirmationFormState) {
        value = state
    }

    fun handleAction(action: Action) = when (action) {
        Action.GoToMainScreen -> navigator.navigateUp()
    }
}
