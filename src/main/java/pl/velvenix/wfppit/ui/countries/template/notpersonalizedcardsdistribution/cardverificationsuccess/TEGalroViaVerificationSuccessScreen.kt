/*
 * Shows the collector's screen once a card is matched. onCreateView builds the view model through
 * the injected factory and stores the flow data from the navigation arguments on it. It sets the
 * collector's role, name and household info, with loading off, in one update. It then returns a
 * ComposeView that renders each state the view model emits. Content shows the name in the top bar
 * and the role beneath it, then hands the rest of the screen to CardScannerContent with case 1,
 * this state and this fragment.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.beneficiary
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.fullName
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.householdInfo
import pl.velvenix.wfppit.main.BaseFragment
import java.util.Locale
import javax.inject.Inject

class TEGalroViaVerificationSuccessScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEGalroViaVerificationSuccessViewModel>

    /**
     * Assigned in onCreateView; its stored flow data is what distribute later sends on to the
     * confirmation screen.
     */
    lateinit var viewModel: TEGalroViaVerificationSuccessViewModel

    /**
     * Reads the flow data under the key templateSolteTiaCardTeldaTixData; fromBundle throws if
     * that key is absent or holds null.
     */
    private val navArgs: TEGalroViaVerificationSuccessScreenArgs by navArgs()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TEGalroViaVerificationSuccessViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(state.beneficiaryFullName) }) },
            content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    // Already upper-cased in onCreateView before it reaches the state.
                    Text(state.beneficiaryRole)
                    // The content for the rest: GalroVia's CardScannerContent case 1 (the collector, the
                    // household, Card matched, Cancel asking first, Distribute, the leave question).
                    @Suppress("UNCHECKED_CAST")
                    Lowered.composable(CardScannerContent(state, 1, this@TEGalroViaVerificationSuccessScreen) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // Scoped to this fragment through ViewModelProvider and cast to the concrete type.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            TEGalroViaVerificationSuccessViewModel::class.java,
            navController,
            view
        ) as TEGalroViaVerificationSuccessViewModel

        val flowData = navArgs.templateSolteTiaCardTeldaTixData
        viewModel.cardTeldaTixData = flowData

        val beneficiary = flowData.beneficiary
        val beneficiaryRole = beneficiary.beneficiaryRole.uppercase(Locale.ROOT)

        // Copies the current state, so fields not set here keep their values.
        viewModel.updateState(
            viewModel.state.copy(
                isLoading = false,
                beneficiaryRole = beneficiaryRole,
                beneficiaryFullName = beneficiary.fullName,
                householdInfo = beneficiary.householdInfo
            )
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Collected while the lifecycle is at least started; each emission recomposes
                // Content.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                Content(state)
            }
        }
    }
}
