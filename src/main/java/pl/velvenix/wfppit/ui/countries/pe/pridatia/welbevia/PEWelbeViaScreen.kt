/*
 * Shows the collector's name and household details from the flow data passed in the navigation
 * arguments, under a fixed title bar. onCreateView builds the view model, stores the flow data on
 * it and seeds its state with the beneficiary's details. The Compose tree then collects the view
 * model's state flow and redraws on each change. The OK button reads the flow data back from the
 * view model and navigates to the check action with stillNoData set, so that data must be stored
 * before any press.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import pl.velvenix.wfppit.mvvm.createViewModel

import buttons.ProceedButton
import collectorid.CollectorIdMissingScreenArgs
import collectorid.CollectorIdMissingViewModel
import collectorid.CollectorIdMissingViewState
import app.ui.components.SectionTitle
import app.injection2.ViewModelFactory
import app.compose.wrappers.LabelValueRow
import theme.LocalSpacing
import theme.spacing7

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.BaseView

class PEWelbeViaScreen : BaseFragment() {

    /**
     * Supplied by injection and read in onCreateView, so it must be in place before the view is
     * created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CollectorIdMissingViewModel>

    /**
     * Assigned in onCreateView; as a lateinit property, any read before that throws.
     */
    lateinit var viewModel: CollectorIdMissingViewModel

    private val viewModelLazy: CollectorIdMissingScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = view
        // Resolves the view model together with this screen's navigation and view
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            CollectorIdMissingViewModel::class.java,
            navController,
            rootView
        ) as CollectorIdMissingViewModel
        val flowData = viewModelLazy.pePridaTiaFlowData
        // goBack takes the flow data from the view model, not from the arguments, so it has to be
        // stored here before the button can be pressed.
        viewModel.flowData = flowData
        val beneficiary = flowData.beneficiary
        // The three copies turn loading off and fill in the beneficiary's name and household text,
        // leaving all other fields as they were.
        viewModel.value = viewModel.value
            .copy(isLoading = false)
            .copy(beneficiaryFullName = beneficiary.fullName)
            .copy(householdInfo = beneficiary.householdInfo())
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState with no initial value starts from the state flow's current value,
                // so the seeded state is drawn at once and every later emission recomposes.
                val viewState = viewModel.state.collectAsState().value

                BaseView(content = { RenderContent(viewState) })
            }
        }
    }

    @Composable
    fun RenderContent(viewState: CollectorIdMissingViewState) {
        // The collector title sits in the Scaffold's top bar. The padding the Scaffold passes in
        // is applied to the column below so the rows are not drawn under that bar.
        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    SectionTitle(
                            SessionUtils.getLocalizedString(R.string.collector)
                    )
                }
        ){
            Column(
                    modifier = Modifier
                            .fillMaxSize()
                            .padding(it)
            ) {
                // A row is left out when its value is null. Because this column takes the height
                // the button does not need, the button stays pinned at the bottom.
                Column(
                        modifier = Modifier
                                .weight(1f, true)//when screen is too small allow for scroll
                                .verticalScroll(rememberScrollState(), reverseScrolling = false),
                ) {
                    viewState.beneficiaryFullName?.let { name ->
                        LabelValueRow(label = SessionUtils.getLocalizedString(R.string.name).uppercase(), value = name)
                    }
                    viewState.householdInfo?.let { value ->
                        LabelValueRow(label = SessionUtils.getLocalizedString(R.string.household_information).uppercase(), value = value)
                    }
                }
                ProceedButton(
                    modifier = Modifier.padding(bottom = LocalSpacing.current.spacing7),
                    onClick = ::goBack,
                    text = SessionUtils.getLocalizedString(R.string.ok_btn)
                )
            }
        }
    }

    /**
     * Navigates with stillNoData = true and the flow data held by the view model, which is the
     * object stored in onCreateView.
     */
    private fun goBack() {
        val direction =
            RootFragmentDirections.peGlobalCheckForWelbeViaScreenAction(
                stillNoData = true,
                pePridaTiaFlowData = viewModel.flowData
            )
        findNavController().navigate(direction)
    }
}
