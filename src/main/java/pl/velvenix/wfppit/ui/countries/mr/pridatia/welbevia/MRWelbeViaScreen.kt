/*
 * Shows the screen reached when a collector is not found, filling its view model from navigation
 * arguments before drawing. onCreateView creates the view model and gives it the whole flow data.
 * It then copies the current state with loading switched off and with the beneficiary's
 * upper-cased role, name and household line. Content puts the screen in a Scaffold with a titled
 * toolbar and passes the inner padding, the state and the view model's OK handler to a second
 * Content overload.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import mrcollectoridmissing.WelbeViaNavArgs
import mrcollectoridmissing.WelbeViaState
import mrcollectoridmissing.WelbeViaViewModel

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import di.ViewModelFactoryProvider
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.countries.mr.pridatia.beneficiary
import pl.velvenix.wfppit.ui.countries.mr.pridatia.role

class MRWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<WelbeViaViewModel>

    lateinit var viewModel: WelbeViaViewModel
    private val navArgs by navArgs<WelbeViaNavArgs>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[WelbeViaViewModel::class.java]

        val flowData = navArgs.flowData
        // The flow data is kept on the view model as well as used for the state below, so later
        // view-model calls can reach it.
        viewModel.flowData = flowData
        val beneficiary = flowData.beneficiary
        // The household line uses the same "id - name" form, so id 7 and name East give "7 -
        // East".
        viewModel.updateState(
            viewModel.currentState().copy(
                isLoading = false,
                beneficiaryRole = beneficiary.role.uppercase(),
                beneficiaryFullName = beneficiary.name,
                householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}"
            )
        )

        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.state) }
        }
    }

    @Composable
    fun Content(state: WelbeViaState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ToolbarWithoutActions(title = stringResource(R.string.collector_not_found)) }
        ) {
            // `it` is the Scaffold's inner padding, which the body needs so its content is not
            // drawn under the toolbar.
            Content(it, state, viewModel::onClickOk)
        }
    }
}
