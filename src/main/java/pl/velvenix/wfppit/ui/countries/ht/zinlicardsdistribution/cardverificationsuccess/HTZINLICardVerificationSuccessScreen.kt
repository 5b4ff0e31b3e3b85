/*
 * Shows the beneficiary whose card was verified and offers the button that starts distribution.
 * onCreateView binds the view model, gives it the flow data and sets the state before returning a
 * ComposeView. onViewCreated then listens to the view model's effects. A tap on the scanner button
 * goes to the view model, and the resulting Distribute event comes back through that subscription
 * and triggers navigation.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import androidx.navigation.fragment.NavHostFragment
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.Header
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.IdCardHeader
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.ScannerButton
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.peldaDorData
import pl.velvenix.wfppit.main.BaseFragment
import viewmodels.bindViewModel

class HTZINLICardVerificationSuccessScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLICardVerificationSuccessViewModel>

    lateinit var viewModel: HTZINLICardVerificationSuccessViewModel

    val args: CardVerificationSuccessArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = bindViewModel(
            ViewModelProvider(this, viewModelFactory),
            HTZINLICardVerificationSuccessViewModel::class.java,
            NavHostFragment.findNavController(this),
            view
        )
        // Set before any UI exists, so distribute() can never run before this lateinit property is
        // assigned.
        viewModel.cardTeldaTixData = args.flowData
        val beneficiary = args.flowData.peldaDorData
        // Only the name and household information are taken from the arguments; this screen shows
        // no witness data.
        val cardVerificationSuccessState = viewModel.createInitialState().copy(
            isLoading = false,
            beneficiaryFullName = beneficiary.beneficiaryFullName,
            householdInfo = beneficiary.getHouseholdMemberInformation()
        )
        viewModel.updateState(cardVerificationSuccessState)
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.modelState.collectAsState().value)
            }
        }
    }

    /**
     * Effects are collected from here on, and any effect other than SuccessEvent.Distribute is
     * ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card handed out: on to the confirmation.
        bindSuspend(viewModel.effects) { if (it is SuccessEvent.Distribute) navigate(it) }
    }

    @Composable
    fun Content(
        state: VerificationSuccessState
    ) {
        // Close goes through the activity's back dispatcher, so it behaves like the system back
        // button.
        Scaffold(
            topBar = {
                Header(
                    onClose = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                )
            },
            modifier = Modifier.fillMaxSize()
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(16.dp)
            ) {
                IdCardHeader(
                    beneficiaryName = state.beneficiaryFullName
                )
                Spacer(modifier = Modifier.height(28.dp))
                Text(text = state.householdInfo)
                // The weighted spacer takes up all free height, which pushes the button to the
                // bottom with 8 dp above and below it.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.height(8.dp))
                // Repeated taps do nothing while a distribution is still running, because the view
                // model's job guard absorbs them.
                ScannerButton(
                    onClick = { viewModel.distribute() }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
