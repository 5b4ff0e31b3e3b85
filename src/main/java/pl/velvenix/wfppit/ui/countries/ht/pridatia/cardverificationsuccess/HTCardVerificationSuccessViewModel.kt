package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.interactors.DistributeCardsInteractor

/**
 * Holds no flow data of its own; the screen must assign it after creating this model.
 */
class HTCardVerificationSuccessViewModel(
	private val distributeCardsInteractor: DistributeCardsInteractor,
) : ObservableViewModel<HTCardVerificationSuccessViewState>(HTCardVerificationSuccessViewState()) {
	lateinit var cardTeldaTixData: HTPridaTiaFlowData

	/** The distribution running; a tap while it runs starts no other. */
	private var distributeJob: Job? = null

	fun distribute() {
		// Navigation waits until distribution returns; if distribute throws, the coroutine ends
		// and the screen stays.
		if (distributeJob?.isActive == true) return
		distributeJob = viewModelScope.launch {
			try {
				distributeCardsInteractor.distribute(cardTeldaTixData)
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				return@launch
			}
			navigator.navigateTo(
				HTCardVerificationSuccessScreenDirections.showConfirmationScreen(cardTeldaTixData)
			)
		}
	}
}
