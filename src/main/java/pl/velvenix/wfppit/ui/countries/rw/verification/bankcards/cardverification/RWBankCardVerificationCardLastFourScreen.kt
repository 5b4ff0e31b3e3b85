/*
 * Hosts the last-four-digits card verification step as a fragment whose whole UI is built in
 * Compose. onCreateView gets the view model through the injected factory and hands it the flow
 * data from the navigation arguments. It then seeds the state with the identifier number and four
 * comment choices, and returns a ComposeView that redraws from the view model's observed state.
 * User actions leave the Compose tree through ScreenActions objects that call back into this
 * fragment's view model, so viewModel must be assigned before any of them run.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import comment.EntryHolder
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.mvvm.updateState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

class RWBankCardVerificationCardLastFourScreen : BaseFragment() {

    /**
     * Supplied by injection, and it has to be set before onCreateView, where it is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RWBankCardVerificationCardLastFourViewModel>

    /**
     * Public and lateinit because ScreenActions reaches the view model through the fragment;
     * reading it before onCreateView has assigned it throws.
     */
    lateinit var viewModel: RWBankCardVerificationCardLastFourViewModel

    private val navArgs by navArgs<RWBankCardVerificationCardLastFourArgs>()

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            RWBankCardVerificationCardLastFourViewModel::class.java,
            findNavController(),
            view,
        )
        // Must be assigned before the next line, because verificationFlowData is lateinit in the
        // view model and reading it earlier would throw.
        viewModel.verificationFlowData = navArgs.verificationFlowData
        val identifierNumber = viewModel.verificationFlowData.identifierNumber
        // The non-null assertion means a flow without an identifier number fails here with a
        // NullPointerException. Only the fourth comment choice has hasOwnView set to true.
        viewModel.updateState(viewModel.state.copy(
            isLoading = false,
            identifierNumber = identifierNumber!!,
            commentOptions = listOf(
                EntryHolder(id = "1", text = viewModel.stringResource.getString(R.string.comment_has_another_card), hasOwnView = false),
                EntryHolder(id = "2", text = viewModel.stringResource.getString(R.string.comment_card_expired), hasOwnView = false),
                EntryHolder(id = "3", text = viewModel.stringResource.getString(R.string.comment_unlinked_card), hasOwnView = false),
                EntryHolder(id = "4", text = viewModel.stringResource.getString(R.string.comment_other), hasOwnView = true),
            )
        ))
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState returns viewModel.value until viewModel.data emits, so the very
                // first frame already has a state to draw.
                val state by viewModel.data.observeAsState(viewModel.value)
                Content(state)
            }
        }
    }

    @Composable
    fun Content(
        state: RWVerificationCardLastFourViewState,
    ) {
        // The close button is wired to action 0 and the send-result button to action 1, which
        // reaches sendResult(null) in the view model.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                RWVerificationTopBar(onCloseClick = ScreenActions(this, 0))
            },
        ) { paddingValues ->
            RWVerificationCardLastFourContent(
                state = state,
                paddingValues = paddingValues,
                onSendResultClick = ScreenActions(this, 1),
                screen = this,
            )
        }
    }

}
