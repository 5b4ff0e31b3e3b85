/*
 * Shows the case number and box number of the card carried in the flow data, with a Distribute
 * button below them. The fragment copies the parcelable argument into the view model before it
 * composes anything, so flowData is already set when Distribute is tapped. Distribute hands the
 * flow data to the interactor and then navigates to the confirmation screen with what the
 * interactor returns. The view state holds only the loading flag, which the screen observes to
 * enable or disable the button.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors.JOBankPridaTiaInteractor

/**
 * The bank card read matches the case's: Distribute records it for the next sync and shows the
 * confirmation (the handler and content hubs name it).
 */
@OptIn(ExperimentalMaterial3Api::class)
class BelneViaSuccessScreen : BaseFragment() {

    /**
     * Must be set before onCreateView runs, because the ViewModelProvider is built from it;
     * reading a lateinit before it is set throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<BelneViaSuccessViewModel>

    /**
     * Assigned in onCreateView; the Compose content and the button's callback read it afterwards.
     */
    lateinit var viewModel: BelneViaSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is created first so that the argument read on the next line can be stored
        // on it.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BelneViaSuccessViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.flowData = requireArguments().getParcelable("joBankPridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                // Starting from viewModel.value gives the first frame a state before the LiveData
                // emits.
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.scan_card.text()) }) }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        // Both rows read flowData directly rather than the view state, so they
                        // stay fixed while the loading flag changes.
                        LabelValueRow(R.string.case_number.text(), viewModel.flowData.caseNumber)
                        LabelValueRow(R.string.box_number.text(), viewModel.flowData.card.boxNumber)
                        // The weighted spacer takes the leftover height, which pushes the button
                        // to the bottom of the column.
                        Spacer(Modifier.weight(1f))
                        // While state.isLoading is true the button is disabled, so a second tap
                        // cannot start another distribution.
                        ProceedButton(Modifier.fillMaxWidth(), R.string.distribute.text(), enabled = !state.isLoading) {
                            viewModel.distribute()
                        }
                    }
                }
            }
        }
    }
}

class BelneViaSuccessViewModel(
    private val interactor: JOBankPridaTiaInteractor,
) : ObservableViewModel<BelneViaSuccessViewState>(BelneViaSuccessViewState()) {
    /**
     * Set by the screen from its arguments before content is shown; distribute reads it.
     */
    lateinit var flowData: JOBankPridaTiaFlowData

    /**
     * navigate runs only after execute returns, so if execute throws, the confirmation is never
     * shown; the confirmation receives the returned flow data under the same key it was read from.
     */
    fun distribute() = launchLoadingSingular {
        val distributed = interactor.execute(flowData)
        navigator.navigate(R.id.showConfirmationScreen, bundleOf("joBankPridaTiaFlowData" to distributed))
    }
}

/**
 * The only state is the loading flag; withLoading returns a copy, so each change replaces the
 * state instead of editing it.
 */
data class BelneViaSuccessViewState(override val isLoading: Boolean = false) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
