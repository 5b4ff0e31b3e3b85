/*
 * Shows the PIN found for the case read and lets the user distribute it. The fragment reads the
 * flow data from its arguments, stores it on the view model and copies the case and box numbers
 * into the view state. The shared CardVerificationSuccessContent then draws from that state.
 * VerificationSuccessAction and DistributeAction reach the view model through the screen's public
 * viewModel field, to close the leave dialog or to call distribute. distribute saves through the
 * interactor and then opens the confirmation with the result.
 */
package pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.distribution.CardVerificationSuccessContent
import app.injection2.ViewModelFactory
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.JOPinTeldaTixData
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.interactors.JOPinDistributionInteractor

/**
 * The PIN kept for the case read: Distribute records it for the next sync and shows the
 * confirmation (the handler and content hubs name it).
 */
@OptIn(ExperimentalMaterial3Api::class)
class JOPinVerificationSuccessScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, because the ViewModelProvider is built from it.
     */
    lateinit var viewModelFactory: ViewModelFactory<JOPinVerificationSuccessViewModel>

    /**
     * Public because the action classes read and replace its value through the screen.
     */
    lateinit var viewModel: JOPinVerificationSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOPinVerificationSuccessViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.flowData = requireArguments().getParcelable("joPinTeldaTixData")!!
        // Runs after flowData is set and before setContent, so the first composed state already
        // holds the case and box numbers; copy keeps the other fields at their current values.
        viewModel.value = viewModel.value.copy(caseNumber = viewModel.flowData.caseNumber, boxNumber = viewModel.flowData.boxNumber)
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the copied numbers show before the LiveData
                // emits.
                val state by viewModel.data.observeAsState(viewModel.value)
                // This screen's case of the lowered CardVerificationSuccessContent (kind 0), over the
                // state as it changes (the photo match answer, the leave question).
                Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.case_number.text()) }) },
                    content = Lowered.composable(CardVerificationSuccessContent(0, state, this@JOPinVerificationSuccessScreen)))
            }
        }
    }
}

class JOPinVerificationSuccessViewModel(
    private val interactor: JOPinDistributionInteractor,
) : ObservableViewModel<JOPinVerificationSuccessViewState>(JOPinVerificationSuccessViewState()) {
    /**
     * Set by the screen from its arguments; distribute reads it.
     */
    lateinit var flowData: JOPinTeldaTixData

    /**
     * Reached through DistributeAction; the confirmation is opened only after execute returns.
     */
    fun distribute() = launchLoadingSingular {
        val distributed = interactor.execute(flowData)
        // The confirmation reads the flow data back under the same key.
        navigator.navigate(R.id.showConfirmationScreen, bundleOf("joPinTeldaTixData" to distributed))
    }
}

/** With the names the lowered CardVerificationSuccessContent's case for the screen reads. */
data class JOPinVerificationSuccessViewState(
    override val isLoading: Boolean = false,
    val caseNumber: String = "",
    val boxNumber: String? = null,
    val isDistributeEnabled: Boolean = false,
    val isLeaveDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Returns a copy, so caseNumber, boxNumber and the dialog flags survive each change of the
     * loading flag.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
