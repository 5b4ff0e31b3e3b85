package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification

import androidx.compose.runtime.Composable
import app.injection2.ViewModelFactory
import documentverification.DocumentVerificationState
import documentverification.DocumentVerificationViewModel
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Mozambique's SIM card ID check, written from its callers in the build, ScreenMembersInjector's
 * case 11, ScreenActionDispatcher's case 24 and ScreenAction's case 4 (its view model): only the fields they use. No graph or
 * direction leads to it (its content and the other hubs that name it are out); its view model is
 * the ID check's of the other SIM card flows.
 */
class MZDocumentVerificationScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>
    lateinit var viewModel: DocumentVerificationViewModel

    /** What simcards' ScreenContentLambda's case 11 restarts: it is given no content, so it draws nothing. */
    @Composable
    fun Content(state: DocumentVerificationState) = Unit
}
