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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton
import welbevia.TESimcardsWelbeViaArgs
import welbevia.TESimcardsWelbeViaState
import welbevia.TESimcardsWelbeViaViewModel
import common.ApiComponent
import app.ui.components.SectionTitle
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import theme.WFPLocalSpacing
import app.compose.wrappers.LabelValueRow

class TESimcardsWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsWelbeViaViewModel>
    lateinit var viewModel: TESimcardsWelbeViaViewModel
    private val navArgs by navArgs<TESimcardsWelbeViaArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is created through the shared helper, which also receives the navigation scope and the root view
        viewModel = a_2.h(
            ViewModelProvider(this, viewModelFactory),
            TESimcardsWelbeViaViewModel::class.java,
            ApiComponent.scopeFor(this),
            view
        ) as TESimcardsWelbeViaViewModel

        val displayFlowData: TESimcardsTeldaTixData = navArgs.flowData
        viewModel.teldaTixData = displayFlowData

        // Role is uppercased once here, so the top bar shows it as stored in state.
        val role = displayFlowData.selectedBeneficiary.beneficiaryRole.uppercase()
        val name = displayFlowData.selectedBeneficiary.name
        val householdInfo = displayFlowData.selectedBeneficiary.realHouseholdId
        // Every field comes from the navigation arguments, so loading is switched off straight
        // away and nothing is fetched.
        viewModel.state = viewModel.state
            .copy(isLoading = false)
            .copy(role = role)
            .copy(beneficiaryFullName = name)
            .copy(householdInfo = householdInfo)

        // The composable reads viewModel.state, so the state must be filled in before setContent
        // runs.
        return ComposeView(requireContext()).apply {
            setContent {
                val state: TESimcardsWelbeViaState = viewModel.state
                renderContent(state)
            }
        }
    }

    @Composable
    fun renderContent(state: TESimcardsWelbeViaState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SectionTitle(title = state.role.orEmpty())
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(it)
                        .padding(horizontal = WFPLocalSpacing.current.spacing5)
                ) {
                    // Each row is left out when its value is null rather than shown with a blank
                    // value.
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
                    // OK finishes the whole activity, ending the distribution flow instead of
                    // returning to the previous screen.
                    ProceedButton(
                        text = getLocalizedString(R.string.ok_btn),
                        onClick = { requireActivity().finish() }
                    )
                }
            }
        )
    }

}
