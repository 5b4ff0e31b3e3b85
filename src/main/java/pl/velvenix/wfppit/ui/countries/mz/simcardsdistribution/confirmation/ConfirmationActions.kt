package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.confirmation

import mzconfirmation.MZConfirmationViewModel

/**
 * The confirmation's buttons, handled by its view model.
 */
fun MZConfirmationScreen.handleAction(action: MZConfirmationViewModel.Action) {
    viewModel.handleAction(action)
}
