/*
 * Builds the Central African Republic card check. onCreateView creates the view model, gives it
 * the flow data from the arguments, and fills its state with the collector's name, role and
 * household and the card's box number before anything is composed. The Compose tree observes that
 * state and shows these rows, with the Scan the card button at the bottom. The button passes the
 * same flow data on to the card scanner.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.topbar.TitleBar
import app.ui.topbar.loweredNavIcon
import buttons.ProceedButton
import cardverification.CFCardVerificationScreenArgs
import cardverification.CardVerificationCallback
import cardverification.CardVerificationScreenDirections
import cardverification.CardVerificationViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * The Central African Republic's card check: the collector found and the box of the card kept for
 * their household; Scan the card goes on to read it.
 */
class CFCardVerificationScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, or reading it throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<CardVerificationViewModel>

    /**
     * Assigned in onCreateView and used there by the top bar and the button.
     */
    lateinit var viewModel: CardVerificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CardVerificationViewModel::class.java, findNavController(), container)
        // A missing or wrong argument fails here, before any state is built.
        viewModel.flowData = CFCardVerificationScreenArgs.fromBundle(requireArguments()).cfPridaTiaFlowData
        with(viewModel.flowData.selectedBeneficiary) {
            // Filled before composing, so the first frame already shows the collector. The role is
            // shown in upper case, and the household reads as "<realHouseholdId> -
            // <householdName>", for example "42 - North". isLoading is set to false so nothing
            // waits on a load.
            viewModel.value = viewModel.value.copy(isLoading = false, beneficiaryRole = beneficiaryRole.uppercase(), beneficiaryFullName = name,
                householdInfo = "$realHouseholdId - $householdName", cardBoxNumber = viewModel.flowData.cardToDistribution.boxNumber)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // Seeded with the value set above, so the rows show before LiveData emits.
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(topBar = {
                    // The bar of this screen (p_2's case 7; its CFCardVerificationActions is this screen's
                    // CardVerificationCallback, 1 going up; what follows the title, q_2's case 3, draws nothing).
                    val screen = this@CFCardVerificationScreen
                    val title = getLocalizedString(R.string.selected_collector)
                    val onBack = remember(screen) { CardVerificationCallback(screen, 1) }
                    TitleBar(title, loweredNavIcon(1, onBack))
                }) { padding ->
                Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                    LabelValueRow(stringResource(R.string.collector), "${state.beneficiaryFullName} (${state.beneficiaryRole})")
                    LabelValueRow(stringResource(R.string.household_information), state.householdInfo)
                    // This row appears only when the state holds a box number.
                    state.cardBoxNumber?.let { LabelValueRow(stringResource(R.string.cf_card_box), it) }
                    // Takes the free height of the column, which pushes the button to the bottom.
                    Spacer(Modifier.weight(1f))
                    ProceedButton(text = stringResource(R.string.scan_card)) {
                        // The scanner reads this flow data through CFCardVerificationScreenArgs,
                        // so it must travel under the key those args expect.
                        viewModel.navigator.navigate(CardVerificationScreenDirections.ShowCardScannerScreen(viewModel.flowData))
                    }
                }
                }
            }
        }
    }
}
