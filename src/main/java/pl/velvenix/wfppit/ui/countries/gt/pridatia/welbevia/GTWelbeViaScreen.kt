/*
 * Fragment that shows a success screen for the selected collector, with a back arrow and an OK
 * button. onCreateView builds the view model from the injected factory and hands it the flow data
 * from the navigation arguments. It then seeds the state with the beneficiary's name and household
 * text and hosts the Compose content. Content wraps the screen in a Scaffold whose top bar
 * navigates up, while OK goes to viewModel.onOkClick.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import welbevia.GTWelbeViaScreenArgs
import welbevia.GTWelbeViaViewModel
import welbevia.GTWelbeViaViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import app.compose.wrappers.LabelValueRow
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus

class GTWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GTWelbeViaViewModel>

    private lateinit var viewModel: GTWelbeViaViewModel
    /**
     * Despite its name, this holds the typed navigation arguments, not a view model.
     */
    private val flowViewModel by navArgs<GTWelbeViaScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            GTWelbeViaViewModel::class.java,
            findNavController(),
            view,
        )
        // Assigned before the content is built because the OK handler in Content reads this
        // lateinit field.
        this.viewModel = viewModel

        val flowData = flowViewModel.flowData
        // The view model keeps its own reference to the flow data, separate from the display state
        // set next.
        viewModel.flowData = flowData
        // Seeds display state with loading off and the selected beneficiary's name and household
        // text; no distributor name is set on this screen.
        viewModel.setValue(
            viewModel.value.copy(isLoading = false)
                .copy(beneficiaryFullName = flowData.selectedBeneficiary.fullName)
                .copy(
                    householdInfo = flowData.selectedBeneficiary.householdInfo(),
                ),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Passes the value read at composition rather than an observed LiveData stream, so
                // the screen shows the state seeded just above.
                Content(viewModel.value)
            }
        }
    }

    /**
     * TopAppBar is experimental Material3 API, so this composable needs the opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(viewState: GTWelbeViaViewState) {
        // The back arrow pops this destination directly with navigateUp, bypassing the view model,
        // and the Scaffold's paddingValues keep the column below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { findNavController().navigateUp() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                SuccessStatus(
                    label = SessionUtils.getLocalizedString(R.string.success_gt_collector_id_missing),
                )

                SectionTitle(sectionTitle = SessionUtils.getLocalizedString(R.string.collector).uppercase())

                // Each row is drawn only for a non-null value; an empty string still yields a row.
                viewState.beneficiaryFullName?.let { name ->
                    LabelValueRow(
                        label = SessionUtils.getLocalizedString(R.string.name).uppercase(),
                        value = name,
                    )
                }
                viewState.householdInfo?.let { householdInfo ->
                    LabelValueRow(
                        label = SessionUtils.getLocalizedString(R.string.household_information).uppercase(),
                        value = householdInfo,
                    )
                }

                // With bounded height from the Scaffold, the weighted spacer takes the remaining
                // space and pushes the OK button to the bottom.
                Spacer(Modifier.weight(1f))

                // The click reads the viewModel field assigned in onCreateView.
                ProceedButton(
                    text = SessionUtils.getLocalizedString(R.string.ok_btn),
                    onClick = { viewModel.onOkClick() },
                )
            }
        }
    }
}
