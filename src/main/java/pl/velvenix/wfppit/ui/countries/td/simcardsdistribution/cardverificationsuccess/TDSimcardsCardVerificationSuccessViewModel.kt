package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import kotlinx.coroutines.CancellationException
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.interactors.DistributeInteractor
import javax.inject.Inject

class TDSimcardsCardVerificationSuccessViewModel @Inject constructor(
    private val distributeInteractor: DistributeInteractor
) : ObservableViewModel<TDSimcardsCardVerificationSuccessViewState>(TDSimcardsCardVerificationSuccessViewState()) {

    /**
     * Set by the screen in onCreateView; calling distribute() before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: TDSimcardsTeldaTixData

    /** A tap while a distribution runs starts no other; loading is set while it runs. */
    fun distribute() {
        launchLoadingSingular {
            try {
                distributeInteractor.distribute(cardTeldaTixData)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launchLoadingSingular
            }
            // Navigation happens only after distribute returns; if it throws, loading is cleared
            // and the user stays on this screen.
            navigator.navigate(
                CardVerificationSuccessDirections.showChadSimcardsConfirmationScreen(cardTeldaTixData)
            )
        }
    }
}
