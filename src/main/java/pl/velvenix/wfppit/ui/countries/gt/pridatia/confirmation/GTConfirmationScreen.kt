/*
 * Fragment that shows a card-distributed success screen listing the collector and the logged-in
 * distributor, with an OK button. onCreateView builds the view model through the injected factory
 * and seeds its state from the navigation arguments' flow data and the session user. It then hosts
 * Compose content that observes the view model's data. Content draws only non-null fields and
 * passes the OK click to viewModel.onOkClick.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import gt.confirmation.GTConfirmationScreenArgs
import gt.confirmation.GTConfirmationViewModel
import gt.confirmation.GTConfirmationViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.mvvm.createViewModel
import app.compose.wrappers.LabelValueRow
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import theme.ColorsLocal
import theme.SpacingLocal

class GTConfirmationScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GTConfirmationViewModel>

    lateinit var viewModel: GTConfirmationViewModel
    /**
     * Despite its name, this holds the typed navigation arguments, not a view model; their
     * gtPridaTiaFlowData supplies the selected beneficiary.
     */
    private val flowViewModel by navArgs<GTConfirmationScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            GTConfirmationViewModel::class.java,
            findNavController(),
            view,
        )
        // Stored in the field because Content's OK handler reads the field, not this local, and a
        // lateinit read before assignment would throw.
        this.viewModel = viewModel

        val flowData = flowViewModel.gtPridaTiaFlowData
        // Seeds the state once per view creation: loading off, plus the selected beneficiary's
        // name and household text. The distributor name comes from the user the session LiveData
        // holds right now; if it has no value, distributorFullName stays null and that section is
        // not drawn. Example: firstName "Ana" and lastName "Ruiz" give "Ana Ruiz".
        viewModel.setValue(
            viewModel.value.copy(isLoading = false)
                .copy(beneficiaryFullName = flowData.selectedBeneficiary.fullName)
                .copy(
                    householdInfo = flowData.selectedBeneficiary.householdInfo(),
                )
                .copy(
                    distributorFullName = viewModel.sessionReader.getUserLiveData().value
                        ?.let { "${it.firstName} ${it.lastName}" },
                ),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value and recomposes on every emission of
                // data, so later state changes made by the view model reach the UI.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(viewState: GTConfirmationViewState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(ColorsLocal.current.white),
        ) {
            SuccessStatus(
                label = SessionUtils.getLocalizedString(R.string.card_successfully_distributed),
            )

            SectionTitle(sectionTitle = SessionUtils.getLocalizedString(R.string.collector))

            Column(modifier = Modifier.padding(horizontal = SpacingLocal.current.x5)) {
                // A row is skipped only for null; an empty string still draws a row with a blank
                // value.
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
            }

            // The distributor heading and row appear together, and only when distributorFullName
            // is non-null.
            viewState.distributorFullName?.let { distributorFullName ->
                SectionTitle(sectionTitle = SessionUtils.getLocalizedString(R.string.distributor))
                Column(
                    modifier = Modifier.padding(
                        horizontal = SpacingLocal.current.x5,
                    ),
                ) {
                    LabelValueRow(
                        label = SessionUtils.getLocalizedString(R.string.name).uppercase(),
                        value = distributorFullName,
                    )
                }
            }

            // Takes all leftover height in the full-height column, pushing the OK row to the
            // bottom edge.
            Spacer(Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .padding(
                        bottom = SpacingLocal.current.x7,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reads the fragment's viewModel field when tapped, which is why that field is set
                // in onCreateView.
                ProceedButton(
                    text = SessionUtils.getLocalizedString(R.string.ok_btn),
                    onClick = { viewModel.onOkClick() },
                )
            }
        }
    }
}
