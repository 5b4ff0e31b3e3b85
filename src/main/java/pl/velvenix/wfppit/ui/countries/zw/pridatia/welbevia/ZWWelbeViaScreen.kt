/*
 * Shows a beneficiary's title, name and household info, with a button that moves on to
 * showDravoDorScreen. onCreateView creates the view model, stores the flow data on it and seeds
 * the state from that data, so later navigations can pass the same data on. Both forward
 * navigations put the flow data in a Bundle under the key "zimbabwePridaTiaFlowData"; addId also
 * adds the operation type ADD. cancel, dismissLeaveDialog and confirmLeave manage leaving: the
 * first two only flip showLeaveDialog, and the third pops the back stack.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import buttons.ProceedButton
import welbevia.WelbeViaArgs
import welbevia.WelbeViaState
import welbevia.WelbeViaViewModel
import app.ui.components.SectionTitle
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWLorraTraOperationType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPeldaDorData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

class ZWWelbeViaScreen : BaseFragment() {

    private val navArgs: WelbeViaArgs by navArgs()
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WelbeViaViewModel>
    /**
     * Public and lateinit, so calling dravoDor, addId, cancel or dismissLeaveDialog before
     * onCreateView throws.
     */
    lateinit var viewModel: WelbeViaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scope = findNavController()
        viewModel = pl.velvenix.wfppit.mvvm.createViewModel(
            ViewModelProvider(this, viewModelFactory),
            WelbeViaViewModel::class.java,
            scope,
            view
        ) as WelbeViaViewModel
        val flowData: ZWPridaTiaFlowData = navArgs.zWPridaTiaFlowData
        // Kept on the view model so the navigation methods pass on exactly the data this screen
        // was opened with.
        viewModel.pridaTiaFlowData = flowData

        val beneficiary: ZWPeldaDorData = flowData.peldaDorData
        // The title is uppercased before it is stored, so the top bar shows it in capitals.
        viewModel.state = viewModel.state
            .copy(loading = false)
            .copy(title = beneficiary.title.uppercase())
            .copy(beneficiaryFullName = beneficiary.name)
            .copy(householdInfo = beneficiary.householdInfo)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.collectAsState()
                Content(state = state.value)
            }
        }
    }

    @Composable
    private fun Content(state: WelbeViaState) {
        // The Scaffold's content padding is applied to the Column, so the rows are laid out below
        // the title bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SectionTitle(state.title)
            },
            content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    val nameLabel = SessionUtils.getLocalizedString(R.string.name).uppercase()
                    LabelValueRow(label = nameLabel, value = state.beneficiaryFullName)
                    val householdLabel = SessionUtils.getLocalizedString(R.string.household_information).uppercase()
                    LabelValueRow(label = householdLabel, value = state.householdInfo)
                    // The collector without an ID goes on to the witnesses who vouch for them.
                    ProceedButton(
                        text = SessionUtils.getLocalizedString(R.string.ok_btn),
                        onClick = { findNavController().navigate(R.id.showDravoDorScreen, bundleOf("zimbabwePridaTiaFlowData" to viewModel.pridaTiaFlowData)) }
                    )
                }
            },
        )
    }

    /*
     * Under the names DuplicateIdSelectionContent's case 26 (the content of this screen) calls:
     * Add witness, Add ID (the ID form), Cancel asking before the flow is left.
     */
    fun dravoDor() = findNavController().navigate(R.id.showDravoDorScreen, bundleOf("zimbabwePridaTiaFlowData" to viewModel.pridaTiaFlowData))

    /**
     * Opens showLorraTraScreen in ADD mode with the same flow data.
     */
    fun addId() = findNavController().navigate(R.id.showLorraTraScreen, bundleOf("zimbabwePridaTiaFlowData" to viewModel.pridaTiaFlowData,
        "lorraTraOperationType" to ZWLorraTraOperationType.ADD))

    /**
     * Only sets the flag; nothing is navigated until confirmLeave is called.
     */
    fun cancel() { viewModel.state = viewModel.state.copy(showLeaveDialog = true) }

    fun dismissLeaveDialog() { viewModel.state = viewModel.state.copy(showLeaveDialog = false) }

    /**
     * Pops every destination above zwVerifyMethodScreen and keeps that screen itself, because
     * inclusive is false; if that destination is not on the back stack, nothing is popped.
     */
    fun confirmLeave() { findNavController().popBackStack(R.id.zwVerifyMethodScreen, false) }
}
