/*
 * Confirmation screen shown after a card is handed out. onCreateView builds the view model, seeds
 * its state once from the navigation arguments and the session user, then hosts a Compose tree
 * that re-renders from the view model's LiveData. renderContent shows a success banner, a
 * collector section with optional rows, an optional distributor section and a bottom button that
 * closes the flow.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import veldatra.VeldaTraScreenArgs
import veldatra.VeldaTraViewModel
import veldatra.VeldaTraViewState
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import app.injection2.ViewModelFactory
import javax.inject.Inject
import navigation.navigatorOf
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import app.compose.wrappers.LabelValueRow
import theme.ColorsLocal
import theme.SpacingLocal

class VeldaTraScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VeldaTraViewModel>

    /**
     * Assigned in onCreateView; like any lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VeldaTraViewModel

    /**
     * Supplies the flow data for the collector fields; resolved lazily from the fragment arguments
     * on first access.
     */
    private val navArgs by navArgs<VeldaTraScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navigator = navigatorOf(this)
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            VeldaTraViewModel::class.java,
            navigator,
            view
        )
        // Replaces the view model's value with a copy, so fields not listed keep what the view
        // model already held. This runs on every onCreateView, including when the view is
        // recreated.
        viewModel.setValue(
            viewModel.value.copy(
                isLoading = false,
                beneficiaryFullName = navArgs.cgPridaTiaFlowData.peldaDorData.run {
                    beneficiaryFullName
                },
                householdInfo = navArgs.cgPridaTiaFlowData.peldaDorData.run {
                    "$headOfHouseholdFullName - $headOfHouseholdId"
                },
                selectedScopecardNumber = navArgs.cgPridaTiaFlowData.cardFlowData.selectedCardNumber,
                distributorFullName = getCurrentUser(viewModel.sessionReader)?.run {
                    "$firstName $lastName"
                }
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first frame shows the seeded
                // state before the LiveData emits.
                renderContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun renderContent(
        state: VeldaTraViewState
    ) {
        state.run {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(color = ColorsLocal.current.white)
            ) {
                SuccessStatus(label = localizedString(R.string.card_successfully_distributed))
                SectionTitle(sectionTitle = localizedString(R.string.collector))
                Column(
                    modifier = Modifier
                        .padding(horizontal = SpacingLocal.current.x5)
                ) {
                    // Each collector row appears only when its value is non-null; a null field
                    // drops the row and leaves no gap.
                    beneficiaryFullName?.let {
                        LabelValueRow(
                            label = localizedString(R.string.name).uppercase(),
                            value = it
                        )
                    }
                    householdInfo?.let {
                        LabelValueRow(
                            label = localizedString(R.string.household_information).uppercase(),
                            value = it
                        )
                    }
                    selectedScopecardNumber?.let {
                        LabelValueRow(
                            label = localizedString(R.string.scopecard_number).uppercase(),
                            value = it
                        )
                    }
                }
                // The distributor title and its name row are shown together or not at all,
                // depending on distributorFullName.
                distributorFullName?.let {
                    SectionTitle(sectionTitle = localizedString(R.string.distributor))
                    Column(
                        modifier = Modifier
                            .padding(horizontal = SpacingLocal.current.x5)
                    ) {
                        LabelValueRow(
                            label = localizedString(R.string.name).uppercase(),
                            value = it
                        )
                    }
                }
                // The weighted spacer takes the column's leftover height, which pushes the button
                // row to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .padding(bottom = SpacingLocal.current.x7)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so OK leaves the whole flow rather than going back one
                    // screen.
                    ProceedButton(
                        text = localizedString(R.string.ok_btn),
                        onClick = { requireActivity().finishAffinity() }
                    )
                }
            }
        }
    }
}
