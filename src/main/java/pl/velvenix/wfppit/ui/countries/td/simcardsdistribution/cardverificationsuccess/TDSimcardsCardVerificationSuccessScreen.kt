/*
 * Shows the step after a successful card verification, where the beneficiary's receipt of cards is
 * confirmed. onCreateView stores the navigation flow data on the view model and seeds its state
 * with the beneficiary's role, name and household info. It then returns a ComposeView that redraws
 * from the view model's observed data. The receipt button calls distribute, during which the view
 * model's state reports loading, and that same flag disables the button; the back button goes
 * through SuccessScreenAction.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import java.util.Locale
import javax.inject.Inject

class TDSimcardsCardVerificationSuccessScreen: BaseFragment() {

    /**
     * Read in onCreateView to build the provider, so injection has to happen before the view is
     * created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TDSimcardsCardVerificationSuccessViewModel>
    lateinit var viewModel: TDSimcardsCardVerificationSuccessViewModel

    /**
     * Navigation arguments for this destination; flowData has the same type as the data the view
     * model later sends to distribute and to the confirmation screen.
     */
    private val navArgs: CardVerificationSuccessArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TDSimcardsCardVerificationSuccessViewModel::class.java,
            findNavController(),
            view
        )
        // Must be set before distribute can run, because the view model reads this lateinit field
        // there.
        viewModel.cardTeldaTixData = navArgs.flowData

        // Clearing isLoading here means the receipt button starts enabled even if the previous
        // state was loading.
        viewModel.state.copy(isLoading = false).let { state ->
            val beneficiary = navArgs.flowData.beneficiary

            viewModel.setState(
                state.copy(
                    beneficiaryRole = beneficiary.role.uppercase(Locale.ROOT),
                    beneficiaryFullName = beneficiary.fullName,
                    householdInfo = beneficiary.householdInfo
                )
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // The initial value is the view model's current value, and !! throws if that is
                // null.
                CardVerificationSuccessContent(viewModel.data.observeAsState(viewModel.value).value!!)
            }
        }
    }

    @Composable
    fun CardVerificationSuccessContent(
        state: TDSimcardsCardVerificationSuccessViewState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                    // Action 0 makes this a plain goBack rather than a pop to the verification
                    // method screen.
                    TextButton(onClick = SuccessScreenAction(this@TDSimcardsCardVerificationSuccessScreen, 0)) {
                        Text(stringResource(R.string.back))
                    }
                }
            }
        ) { paddingValues ->
            Column(
                Modifier
                    .padding(paddingValues)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.card_verification_and_receipt),
                    style = MaterialTheme.typography.titleLarge
                )

                // The role is uppercased again with the device locale, after the Locale.ROOT
                // uppercasing in onCreateView.
                Text(
                    text = stringResource(
                        R.string.td_simcards_receipt_cards_para,
                        state.beneficiaryFullName,
                        state.beneficiaryRole.uppercase(Locale.getDefault())
                    ),
                    modifier = Modifier.padding(vertical = 24.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = state.householdInfo,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.bodyLarge
                )

                // Disabled while state.isLoading is true, which is the flag that stays set while
                // the view model's distribute run is in progress.
                Button(onClick = { viewModel.distribute() }, enabled = !state.isLoading) {
                    Text(stringResource(R.string.td_simcards_receipt_cards))
                }
            }
        }
    }
}
