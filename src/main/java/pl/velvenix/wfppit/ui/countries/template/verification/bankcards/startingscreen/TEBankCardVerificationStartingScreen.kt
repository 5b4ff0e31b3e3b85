/*
 * Shows the bank card verification starting screen as Compose content inside a fragment.
 * onCreateView first gets the view model from the injected factory, the nav controller and the
 * container. It then returns a ComposeView that observes the view model's data and hands each
 * state to Content. Content fills the screen with a Scaffold whose top bar and body come from
 * ScreenContentLambda and DuplicateIdSelectionContent objects, cast to composable function types
 * and wrapped by Lowered.composable.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen

import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent

/**
 * Fragment for the bank card verification starting screen; its UI is built in Compose instead of
 * an inflated layout. The beneficiary is found by household or by personal ID (the duplicate-ID content's arity 16).
 */
class TEBankCardVerificationStartingScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because the view model is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEBankCardVerificationStartingScreenViewModel>

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TEBankCardVerificationStartingScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEBankCardVerificationStartingScreenViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first composition has a state
                // before the LiveData emits; after that it recomposes with each new state.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(it: TEBankCardVerificationStartingScreenViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Lowered.composable(ScreenContentLambda(2, this) as (Composer, Int) -> Unit)()
            },
            // The content for this screen, the duplicate-ID content's arity 16.
            content = Lowered.composable(DuplicateIdSelectionContent(16, it, this) as (PaddingValues, Composer, Int) -> Unit)
        )
    }
}
