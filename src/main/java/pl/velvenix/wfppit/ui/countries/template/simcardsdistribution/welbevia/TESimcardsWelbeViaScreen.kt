/*
 * Shows the collector selected in the SIM card flow: their role as the section title, their name
 * and household, and buttons to add an ID, add a witness or finish. onCreateView builds the view
 * model and hands it the flow data. It then copies the role, name and household into the view
 * model's state and hosts a ComposeView that passes viewModel.state to renderContent.
 * renderContent puts the collector bar in the Scaffold's top bar and stacks the details and
 * buttons in a column below it.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton
import welbevia.TESimcardsWelbeViaArgs
import welbevia.TESimcardsWelbeViaState
import welbevia.TESimcardsWelbeViaViewModel
import app.ui.components.SectionTitle
import composeutils.Lowered
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.ScannerScreenComposable
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.ui.res.stringResource as getLocalizedString
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import theme.SpacingLocal as WFPLocalSpacing
import theme.spacing5
import app.compose.wrappers.LabelValueRow

class TESimcardsWelbeViaScreen : BaseFragment() {

    /**
     * Injected before onCreateView; reading this lateinit property there throws if it is still
     * unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsWelbeViaViewModel>
    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    lateinit var viewModel: TESimcardsWelbeViaViewModel
    private val navArgs by navArgs<TESimcardsWelbeViaArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is created through the shared helper, which also receives the navigation scope and the root view
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TESimcardsWelbeViaViewModel::class.java,
            findNavController(),
            view
        )

        val displayFlowData: TESimcardsTeldaTixData = navArgs.flowData
        // The view model keeps the whole flow data, while only three of its values are copied into
        // the displayed state below.
        viewModel.teldaTixData = displayFlowData

        // The role is upper-cased once here, so a role "collector" is shown as "COLLECTOR" in the
        // section title.
        val role = displayFlowData.selectedBeneficiary.beneficiaryRole.uppercase()
        val name = displayFlowData.selectedBeneficiary.name
        val householdInfo = displayFlowData.selectedBeneficiary.realHouseholdId
        // Each copy changes one field and keeps the rest, so any field not named here keeps the
        // state's existing value.
        viewModel.state = viewModel.state
            .copy(isLoading = false)
            .copy(role = role)
            .copy(beneficiaryFullName = name)
            .copy(householdInfo = householdInfo)

        // The ComposeView is the fragment's whole view; the content reads viewModel.state each
        // time it composes.
        return ComposeView(requireContext()).apply {
            setContent {
                val state: TESimcardsWelbeViaState = viewModel.state
                renderContent(state)
            }
        }
    }

    @Composable
    fun renderContent(state: TESimcardsWelbeViaState) {
        // The Scaffold hands its content padding in as it. The column applies that padding before
        // its own horizontal spacing, so the details start below the top bar instead of under it.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar (ScannerScreenComposable's case 17): the selected collector, back to the search.
                Lowered.composable(ScannerScreenComposable(this, 17, state) as (Composer, Int) -> Unit)()
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(it)
                        .padding(horizontal = WFPLocalSpacing.current.spacing5)
                ) {
                    // With no role, the title becomes an empty string; the section is not dropped.
                    SectionTitle(sectionTitle = state.role.orEmpty())
                    // The name and household rows appear only when their values are non-null, each
                    // with an upper-cased label.
                    state.beneficiaryFullName?.let {
                        LabelValueRow(
                            label = getLocalizedString(R.string.name).uppercase(),
                            value = it
                        )
                    }
                    state.householdInfo?.let {
                        LabelValueRow(
                            label = getLocalizedString(R.string.household_information).uppercase(),
                            value = it
                        )
                    }
                    // No ID on record: one is added, or witnesses vouch for the collector.
                    ProceedButton(text = stringResource(R.string.add_id), onClick = TESimcardsWelbeViaCallbacks(this@TESimcardsWelbeViaScreen, 2))
                    // Both buttons use the same callback class, told apart only by the integer
                    // passed along with this fragment.
                    ProceedButton(text = stringResource(R.string.add_witness), onClick = TESimcardsWelbeViaCallbacks(this@TESimcardsWelbeViaScreen, 0))
                    // OK finishes the hosting activity instead of returning to the previous
                    // screen.
                    ProceedButton(
                        text = getLocalizedString(R.string.ok_btn),
                        onClick = { requireActivity().finish() }
                    )
                }
            }
        )
    }

}
