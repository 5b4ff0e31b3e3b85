/*
 * Shows the welbevia step for a chosen beneficiary. When the view is created, it builds the view
 * model through the injected factory, stores the navigation flowData on it, and seeds the view
 * state with the beneficiary's upper-cased role, name and household line. It then returns a
 * ComposeView whose Content wraps the screen in a Scaffold. The top bar comes from ScreenContent,
 * and the body is WelbeViaContent, which receives the state, the view model and the Scaffold's
 * inner padding. flowData has to be assigned before the state update, since that update reads it
 * back from the view model.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.content.ScreenContent
import composeutils.Lowered
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.haiti.welbevia.HTWelbeViaScreenArgs
import app.haiti.welbevia.HTWelbeViaViewModel
import app.haiti.welbevia.HTWelbeViaViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState

class HTWelbeViaScreen : BaseFragment() {
    private val navArgs by navArgs<HTWelbeViaScreenArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTWelbeViaViewModel>
    lateinit var viewModel: HTWelbeViaViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            HTWelbeViaViewModel::class.java,
            findNavController(),
            view
        )

        // Assigned first, because every field in the state copy below is read through
        // viewModel.flowData.
        viewModel.flowData = navArgs.flowData
        // uppercase() uses the root locale, so a role of "collector" becomes "COLLECTOR" whatever
        // the device language. The household line joins id and name as "id - name".
        viewModel.updateState(
            viewModel.currentState().copy(
                isLoading = false,
                beneficiaryRole = viewModel.flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
                beneficiaryFullName = viewModel.flowData.selectedBeneficiary.name,
                householdInfo = "${viewModel.flowData.selectedBeneficiary.realHouseholdId} - ${viewModel.flowData.selectedBeneficiary.householdName}"
            )
        )

        return ComposeView(
            requireContext(),
            null, 0
        ).apply {
            setContent {
                Content(state = viewModel.currentState())
            }
        }
    }

    @Composable
    fun Content(state: HTWelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar (ScreenContent's case 5): Selected collector, back one step.
                Lowered.composable(ScreenContent(this, 5, state) as (Composer, Int) -> Unit)()
            },
            content = { padding ->
                WelbeViaContent(
                    state = state,
                    viewModel = viewModel,
                    padding = padding,
                )
            }
        )
    }
}
