/*
 * Shows the selected-collector step of the flow: a Scaffold with a top bar and a body showing the
 * beneficiary's role, name and household, plus proceed and add-ID callbacks. onCreateView builds
 * the view model through the injected factory and hands it the whole flow data from the navigation
 * arguments. It then sets the display fields into state and returns a ComposeView that renders
 * Content from the view model. The proceed and add-ID callbacks each build an action object from
 * this fragment and invoke it at once.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia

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

import app.madagascar.nav.MGWelbeViaScreenArgs
import app.madagascar.nav.WelbeViaAddIdAction
import app.madagascar.nav.WelbeViaWitnessAction
import app.madagascar.nav.MGWelbeViaViewModel
import app.madagascar.nav.MGWelbeViaViewState
import app.injection2.ViewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.role

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment

class MGWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MGWelbeViaViewModel>

    lateinit var viewModel: MGWelbeViaViewModel

    /**
     * Reads MGWelbeViaScreenArgs lazily from the arguments bundle and throws IllegalStateException
     * if the bundle is null.
     */
    val viewModelDelegate = NavArgsLazy(MGWelbeViaScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Composable
    fun Content(state: MGWelbeViaViewState) {
        // The scaffold's padding values go to MGWelbeViaContent, which keeps the body clear of the
        // top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar (ScreenContent's case 7): Selected collector, back (WelbeViaAddIdAction 1).
                Lowered.composable(ScreenContent(this, 7, state) as (Composer, Int) -> Unit)()
            },
        ) { paddingValues ->
            MGWelbeViaContent(
                state = state,
                paddingValues = paddingValues,
                onProceed = { WelbeViaWitnessAction(this, 0).invoke() },
                onAddId = { WelbeViaAddIdAction(this, 0).invoke() },
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val navController = findNavController(this)
        val createdViewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            MGWelbeViaViewModel::class.java,
            navController,
            container,
        )
        viewModel = createdViewModel

        val flowData = viewModelDelegate.value.flowData
        // The view model keeps the full flow data as well as the display fields copied into state
        // below.
        createdViewModel.pridaTiaFlowData = flowData
        val loadedState = createdViewModel.currentState().copy(isLoading = false)
        val beneficiary = flowData.beneficiary
        // The role is shown uppercased, so "collector" becomes "COLLECTOR".
        val roleState = loadedState.copy(beneficiaryRole = beneficiary.role.uppercase())
        // Name and household text are set with the role in one setState call, before the
        // ComposeView exists, so the first composition shows them all. For example, id 7 and name
        // Beta give "7 - Beta".
        createdViewModel.setState(
            roleState
                .copy(beneficiaryFullName = beneficiary.fullName)
                .copy(householdInfo = "${beneficiary.householdId} - ${beneficiary.householdName}")
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Content receives the view model's observed state, and that state is what the
                // Scaffold and body draw from.
                Content(viewModel.observeState())
            }
        }
    }
}
