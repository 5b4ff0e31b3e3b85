/*
 * Loads the two tab counts for SRFCardsScreen, once at creation and again whenever the screen
 * asks. Each load reads the user's country and the configured item type, fetches the counts, and
 * stores handed-over and received in the state. A failure shows an error and keeps the counts
 * already held.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import app.network.sendandreceive.SendAndReceiveApi
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import kotlin.coroutines.cancellation.CancellationException

/**
 * The send-and-receive tabs' counts, from the server's send-and-receive counts.
 */
class SRFCardsViewModel(
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
) : ObservableViewModel<SRFCardsUiState>(SRFCardsUiState()) {

    init {
        loadCounts()
    }

    fun loadCounts() {
        launchLoadingSingular {
            try {
                // A missing country becomes an exception caught below, so no request is sent.
                val country = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code
                val counts = api.getCounts(country, configuration.configuration.itemType.name)
                value = value.copy(firstTabCount = counts.handedOver, secondTabCount = counts.received)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the load is not shown as an error by the catch
                // below.
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }
}
