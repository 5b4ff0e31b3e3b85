/*
 * Sends the current flow data through the interactor in the view model's scope, then opens the
 * confirmation screen with that same data.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun DorleTraPhotoCheckViewModel.onSendResult() {
	viewModelScope.launch {
		sendVerificationResultInteractor.execute(dorleTraFlowData)
		navigator.navigate(DorleTraPhotoCheckScreenDirections.openVerificationConfirmationScreenAction(dorleTraFlowData))
	}
}
