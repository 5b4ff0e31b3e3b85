/*
 * Shows the SIM card verification starting screen as Compose UI inside a fragment. onCreateView
 * builds the view model through createViewModel, then returns a ComposeView whose content observes
 * the view model's data and redraws Content on each new state. Content places the shared card
 * verification content in a full-size Scaffold under the verification toolbar. The dispatcher
 * turns a screen action into navigation to the household scanner screen.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.cardverification.CardVerificationContent
import composeutils.Lowered
import java.util.function.Consumer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

class SOSimCardVerificationStartingScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<SOSimCardVerificationStartingViewModel>
    lateinit var viewModel: SOSimCardVerificationStartingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // viewModelFactory is lateinit, so it must be assigned before onCreateView runs, or
        // reading it here throws.
        val factory = viewModelFactory
        val navController = findNavController()
        // Obtains the view model for this screen through the shared helper
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            SOSimCardVerificationStartingViewModel::class.java,
            navController,
            container,
        ) as SOSimCardVerificationStartingViewModel
        val view = ComposeView(requireContext())
        view.setContent {
            // observeAsState starts from viewModel.value until data emits, so the first
            // composition already has a state to draw.
            val viewState by viewModel.data.observeAsState(viewModel.value)
            Content(viewState)
        }
        return view
    }

    @Composable
    fun Content(viewState: SOSimCardVerificationStartingViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { CardVerificationToolbar() },
        ) {
            Lowered.composable(CardVerificationContent(this, 4, viewState) as (PaddingValues, Composer, Int) -> Unit)(it)
        }
    }

    /** The household's choice the content's row sends: its verification starts at the household scanner. */
    val dispatcher = Consumer<SOSimCardVerificationStartingViewState.ScreenAction> {
                    // The lambda never inspects its action, so every ScreenAction leads here, and
                    // each navigation passes a new SOVerificationFlowData() to the household
                    // scanner.
                    findNavController().navigate(
                        StartingScreenDirections.ShowHouseholdScannerScreen(SOVerificationFlowData())
                    )
    }
}
