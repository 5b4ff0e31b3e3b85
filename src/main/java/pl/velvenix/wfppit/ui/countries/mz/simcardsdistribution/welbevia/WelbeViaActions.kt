package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia

import androidx.navigation.fragment.findNavController
import mzcollector.MzWelbeViaViewModel

// The collector without an ID's actions: its OK handled by the view model, back leaves the screen.
fun MZWelbeViaScreen.handleAction(action: MzWelbeViaViewModel.Action) {
    viewModel.handleAction(action)
}

val MZWelbeViaScreen.navBack: () -> Unit
    get() = { findNavController().navigateUp() }
