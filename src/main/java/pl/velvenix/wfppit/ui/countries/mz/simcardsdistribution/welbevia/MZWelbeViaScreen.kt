/*
 * Shows a step of the SIM card distribution flow that displays the selected beneficiary and lets
 * the user move on. onCreateView creates the view model, stores the navigation argument's flow
 * data on it, and copies the beneficiary's names and household info into its form state. The
 * Compose content then renders that state in a Scaffold under a top bar. The back button calls
 * navBack, and OK sends GoToPridaTiaScreen to handleAction.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton as AppButton

import javax.inject.Inject

import mzcollector.MzWelbeViaViewModel
import mzcollector.MzWelbeViaArgs
import mzcollector.MzCollectorFormState

import theme.LocalAppDimens

import app.injection2.ViewModelFactory

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.components.BeneficiaryInfoInfoRow
import pl.velvenix.wfppit.ui.components.FlowTopBar

class MZWelbeViaScreen : BaseFragment() {
    lateinit var viewModel: MzWelbeViaViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MzWelbeViaViewModel>

    private val navArgs: MzWelbeViaArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The result is cast to MzWelbeViaViewModel; if createViewModel returned another type,
        // this line would throw ClassCastException.
        viewModel = pl.velvenix.wfppit.mvvm.createViewModel(
            ViewModelProvider(this, viewModelFactory),
            MzWelbeViaViewModel::class.java,
            findNavController(),
            view,
        ) as MzWelbeViaViewModel
        val flowData = navArgs.data

        viewModel.apply {
            // The whole flow data object is kept on the view model, not only the three fields
            // copied into the form state below.
            this.flowData = flowData
            // Only the short name is uppercased, so "ana" becomes "ANA", while the full name and
            // household info are passed through unchanged.
            updateFormState(
                formState().copy(
                    isLoading = false,
                    beneficiaryName = flowData.selectedBeneficiary.beneficiaryName.uppercase(),
                    beneficiaryFullName = flowData.selectedBeneficiary.fullName,
                    householdInfo = flowData.selectedBeneficiary.householdInfo,
                )
            )
        }

        return ComposeView(requireContext()).apply {
            setContent { ScreenContent(viewModel.formState()) }
        }
    }

    @Composable
    @Suppress("UnusedMaterial3ScaffoldPaddingParameter")
    fun ScreenContent(state: MzCollectorFormState) {
        // The Scaffold's content padding argument is discarded, which is why that lint warning is
        // suppressed; the column applies only horizontalPadding, on every side.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                FlowTopBar(
                    title = stringResource(R.string.distribute_sim_cards),
                    onBackButtonClick = { navBack.invoke() },
                )
            },
        ) { _ ->
            Column(
                modifier = Modifier
                    .padding(LocalAppDimens.current.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.horizontalPadding),
            ) {

                // Receives the three beneficiary fields exactly as they are stored in the form
                // state.
                BeneficiaryInfoInfoRow(
                    beneficiaryName = state.beneficiaryName,
                    beneficiaryFullName = state.beneficiaryFullName,
                    householdInfo = state.householdInfo,
                )
                // With a weighted child, the column stretches to the height the Scaffold allows,
                // so the button ends up at the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // AppButton is ProceedButton under an import alias.
                AppButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = {
                        handleAction(
                            MzWelbeViaViewModel.Action.GoToPridaTiaScreen
                        )
                    },
                )
            }
        }
    }
}
