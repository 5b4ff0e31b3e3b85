/*
 * Shows the result of a card verification for the same kind of flow data, with a Distribute button
 * and a Close action. onCreateView creates the view model, stores the flow data on it and sets
 * role, name, household title and card box number in one state update, which the Compose content
 * then observes. Distribute hands control to the view model's distribute. Close navigates straight
 * to the confirmation screen through ZaldeRenSuccessScreenDirections. Both paths read
 * cardTeldaTixData, so they depend on onCreateView having set it.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.foundation.layout.padding
import app.ui.components.CutieButton
import app.ui.components.CutiePiTheme
import app.ui.components.CutieTextButton
import app.ui.components.CutieTopAppBar
import app.ui.components.WfpDivider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import app.ui.DisplayText
import app.ui.ListItem

class ZaldeRenSuccessScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView, where it is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZaldeRenSuccessViewModel>
    lateinit var viewModel: ZaldeRenSuccessViewModel
    /**
     * Built by ZaldeRenSuccessScreenArgs.fromBundle on first read, which throws if the argument is
     * missing or null.
     */
    private val args by navArgs<ZaldeRenSuccessScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZaldeRenSuccessViewModel::class.java, findNavController(), view)
        // This argument is named cgPridaTiaFlowData, unlike pridaTiaFlowData on
        // the verification screen. It must match the key read by
        // ZaldeRenSuccessScreenArgs.
        viewModel.cardTeldaTixData = args.cgPridaTiaFlowData
        val flowData = viewModel.cardTeldaTixData
        // This is the same header state as the verification screen, without identity rows. For
        // householdCode "H7" and household "North" the title is "H7 - North".
        viewModel.setValue(
            viewModel.value
                .copy(isLoading = false)
                .copy(beneficiaryRole = flowData.beneficiary.role.uppercase())
                .copy(beneficiaryFullName = flowData.beneficiary.fullName)
                .copy(householdInfo = "${flowData.beneficiary.householdCode} - ${flowData.beneficiary.household}")
                .copy(cardBoxNumber = flowData.cardBox.cardBoxNumber)
        )

        return ComposeView(requireContext()).apply {
            setContent {
                CutiePiTheme {
                    // Seeded with the current value, so the first frame shows the state set above.
                    val pridaTiaFlowData by viewModel.data.observeAsState(viewModel.value)
                    Content(pridaTiaFlowData)
                }
            }
        }
    }

    @Composable
    fun Content(pridaTiaFlowData: ZaldeRenSuccessViewState) = with(pridaTiaFlowData) {
        // Close in the top bar navigates to the confirmation screen with the stored flow data and
        // does not call distribute.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CutieTopAppBar(
                    title = householdInfo,
                    actionButton = {
                        CutieTextButton(
                            text = stringResource(R.string.close),
                            onClick = {
                                findNavController().navigate(ZaldeRenSuccessScreenDirections.showConfirmationScreen(viewModel.cardTeldaTixData))
                            }
                        )
                    }
                )
            }
        ) { padding ->
            Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
                // A null full name shows as empty text.
                ListItem(
                    topText = beneficiaryRole,
                    text = DisplayText.SimpleText(beneficiaryFullName.orEmpty()),
                    bottomText = stringResource(R.string.beneficiary)
                )
                WfpDivider()
                ListItem(
                    topText = cardBoxNumber,
                    text = DisplayText.SimpleText(stringResource(R.string.cardbox)),
                    bottomText = stringResource(R.string.box_comments)
                )
                WfpDivider()
                // This row reads no state, so it shows the same fixed labels for every
                // beneficiary.
                ListItem(
                    topText = stringResource(R.string.verified_by_witness).uppercase(),
                    text = DisplayText.SimpleText(stringResource(R.string.phone_number)),
                    bottomText = null
                )
                // distribute runs the distribution interactor in the view model and navigates to
                // the same confirmation screen only after the interactor returns.
                CutieButton(
                    text = stringResource(R.string.distribute),
                    onClick = { viewModel.distribute() }
                )
            }
        }
    }
}
