package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import kotlinx.coroutines.CancellationException
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.interactors.DistributeCardsInteractor

/**
 * Holds no flow data of its own; the screen must assign it after creating this model.
 */
class HTCardVerificationSuccessViewModel(
	private val distributeCardsInteractor: DistributeCardsInteractor,
) : ObservableViewModel<HTCardVerificationSuccessViewState>(HTCardVerificationSuccessViewState()) {
	lateinit var cardTeldaTixData: HTPridaTiaFlowData

	fun distribute() {
		// Navigation waits until distribution returns; if distribute throws, the coroutine ends
		// and the screen stays. A tap while a distribution runs starts no other.
		launchLoadingSingular {
			try {
				distributeCardsInteractor.distribute(cardTeldaTixData)
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				return@launchLoadingSingular
			}
			navigator.navigateTo(
				HTCardVerificationSuccessScreenDirections.showConfirmationScreen(cardTeldaTixData)
			)
		}
	}
}
