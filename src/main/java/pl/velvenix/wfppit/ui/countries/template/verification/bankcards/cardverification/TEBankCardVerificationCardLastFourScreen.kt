/*
 * Shows the bank card check: a top bar with a close icon, and content drawn by
 * DuplicateIdSelectionContent's cardLastFourContent using this screen's state. onCreateView
 * creates the view model and starts it with the flow data from the navigation arguments. Only then
 * does it create the Compose view, which recomposes with each state viewModel.data emits.
 * showLeaveDialog and openScanner are public so that the click classes built with this screen can
 * call them. Every state change is a copy of viewModel.value.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.cardLastFourContent
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreenArgs
import ui.overlay.LoadingOverlay

/**
 * The bank card's check after the photo: the last four digits of the holder's card typed, or read
 * by the last-four scanner (Scan), and the result sent; leaving goes back to the verification's start.
 */
class TEBankCardVerificationCardLastFourScreen : BaseFragment() {

    /**
     * Injected before onCreateView, which passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BankCardVerificationViewModel>

    lateinit var viewModel: BankCardVerificationViewModel

    /**
     * The arguments are parsed lazily, on first read, through fromBundle, which throws
     * IllegalArgumentException if the flow data is missing.
     */
    private val navArgs by navArgs<TEBankCardVerificationCardLastFourScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model must be created before start is called on it.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BankCardVerificationViewModel::class.java,
            findNavController(), container)
        // start runs each time the view is created. It fills the identifier in again and, if the
        // arguments hold a barcode, enters its last four digits, replacing any digits typed
        // before.
        viewModel.start(navArgs.templateVerificationCollectorFlowData)
        return ComposeView(requireContext()).apply {
            // Using viewModel.value as the initial value means the first frame already shows the
            // state that start set.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    fun showLeaveDialog(visible: Boolean) {
        // copy changes only the dialog flag and keeps the typed digits and the input state.
        viewModel.value = viewModel.value.copy(showLeaveDialog = visible)
    }

    /** Scan: the last-four scanner reads the card, and goes back here with its digits. */
    fun openScanner() {
        // The scanner gets the view model's current flow data as its arguments.
        viewModel.navigator.navigate(R.id.openVerificationCardLastFourScannerScreen,
            TEVerificationCardLastFourScannerScreenArgs(viewModel.flowData).toBundle())
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: CardLastFourUiState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.verification)) },
                    navigationIcon = { IconButton(onClick = { showLeaveDialog(true) }) { Icon(Icons.Filled.Close, stringResource(R.string.cancel_text)) } },
                )
            },
            // The lowered content: no arity of its class's switch names it (18 and 28 name
            // renderers no file declares), so it is called by its name.
            content = Lowered.composable { padding: PaddingValues, composer: Composer, changed: Int ->
                DuplicateIdSelectionContent(-1, state, this).cardLastFourContent(padding, composer, changed)
            },
        )
        // The overlay's visibility follows only state.isLoading.
        LoadingOverlay(state.isLoading)
    }
}
