package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Navigation happens only after execute returns; if execute throws, the coroutine stops before
 * navigating.
 */
internal fun MGCardVerificationSuccessViewModel.distribute() {
    viewModelScope.launch {
        distributeCardInteractor.execute(cardTeldaTixData)
        navigator.navigate(
            MGCardVerificationSuccessScreenDirections.actionShowConfirmationScreen(
                madagascarPridaTiaFlowData = cardTeldaTixData,
            ),
        )
    }
}
