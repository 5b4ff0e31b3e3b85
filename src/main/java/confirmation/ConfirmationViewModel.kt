package confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The card handed out, to whom and by whom; OK goes back to the start of the distribution for the
 * next household.
 */
class ConfirmationViewModel(val userProvider: AuthSessionSource) : ObservableViewModel<ConfirmationState>(ConfirmationState()) {

    @Composable
    fun observeState(): ConfirmationState = data.observeAsState(value).value ?: value

    fun navigateBack() = navigator.popBackStack(R.id.mgVerificationMethodScreen, false)
}
