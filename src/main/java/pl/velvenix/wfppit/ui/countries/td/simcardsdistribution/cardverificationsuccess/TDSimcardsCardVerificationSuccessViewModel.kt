package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.mvvm.ObservableViewModel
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

    fun distribute() {
        viewModelScope.launch {
            try {
                distributeInteractor.distribute(cardTeldaTixData)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                value = value.withLoading(false)
                return@launch
            }
            // Navigation happens only after distribute returns; if it throws, loading is cleared
            // and the user stays on this screen.
            navigator.navigate(
                CardVerificationSuccessDirections.showChadSimcardsConfirmationScreen(cardTeldaTixData)
            )
        }
    }
}
