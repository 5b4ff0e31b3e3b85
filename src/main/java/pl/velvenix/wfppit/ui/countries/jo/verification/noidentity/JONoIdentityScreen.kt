/*
 * Handles an ID number that matched no record. The fragment shows the number and a send button.
 * Its view model saves the flow data as it arrived, then opens the confirmation screen. The
 * fragment creates the view model and sets its lateinit flowData from the arguments before the
 * Compose content or sendResult can read it. The button is disabled while the state is loading, so
 * a tap during the save is ignored.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.noidentity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.JOVerificationInteractor
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestNavigation

/**
 * No record holds the ID scanned: the result is sent as it stands (inconclusive, ID not found).
 */
class JONoIdentityScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which reads it to build the view model.
     */
    lateinit var vmFactory: ViewModelFactory<JOVerificationNoIdentityViewModel>

    lateinit var viewModel: JOVerificationNoIdentityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), JOVerificationNoIdentityViewModel::class.java, findNavController(),
            container)
        // This has to come before setContent, since both the composable and sendResult read the
        // lateinit flowData.
        viewModel.flowData = requireArguments().getParcelable("joVerificationFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                // Starting from viewModel.value, the first frame already has the current state
                // before LiveData emits.
                val state = viewModel.data.observeAsState(viewModel.value).value
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.id_not_found))
                    Text("${stringResource(R.string.document_number)}: ${viewModel.flowData.idNumber}")
                    ProceedButton(text = stringResource(R.string.send_result), enabled = !state.isLoading, onClick = viewModel::sendResult)
                }
            }
        }
    }
}

/**
 * Carries only the loading flag; the button reads it to block repeated sends.
 */
data class JONoIdentityViewState(override val isLoading: Boolean = false) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

class JOVerificationNoIdentityViewModel(private val interactor: JOVerificationInteractor) :
    ObservableViewModel<JONoIdentityViewState>(JONoIdentityViewState()) {

    lateinit var flowData: JOVerificationFlowData

    /**
     * The save comes first. If execute throws, the navigate call is never reached and the screen
     * stays.
     */
    fun sendResult() = launchLoadingSingular {
        interactor.execute(flowData)
        // This is the same confirmation destination the SIM card flow uses, with the unchanged
        // flow data, so the confirmation shows its status.
        navigator.navigate(JOSimCardSMSCodeRequestNavigation.OpenVerificationConfirmationScreen(flowData))
    }
}
