/*
 * On proceed, TWO_IDENTIFIERS navigates straight to card verification. CARD_ID_ONLY first sends
 * the verification result and only then opens the confirmation screen, so an exception from
 * execute stops that navigation.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowType

internal fun DorleTraPhotoCheckViewModel.onProceedClick() {
	viewModelScope.launch {
		when (dorleTraFlowData.type) {
			DorleTraFlowType.TWO_IDENTIFIERS ->
			navigator.navigate(DorleTraPhotoCheckScreenDirections.openCardVerificationScreenAction(dorleTraFlowData))
			DorleTraFlowType.CARD_ID_ONLY -> {
			sendVerificationResultInteractor.execute(dorleTraFlowData)
			navigator.navigate(DorleTraPhotoCheckScreenDirections.openVerificationConfirmationScreenAction(dorleTraFlowData))
			}
		}
	}
}
