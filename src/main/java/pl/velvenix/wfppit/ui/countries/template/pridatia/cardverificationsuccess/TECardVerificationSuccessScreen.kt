/*
 * Shows the card the collector's household is to receive, before it is handed over. onCreateView
 * builds the view model, copies the navigation arguments' flow data into it, and derives the
 * displayed role, name, household line and box number before any content is drawn. Content passes
 * the observed state and this screen to DuplicateIdSelectionContent case 10. CancelAction and
 * DistributeAction in this package act through viewModel: Cancel sets isExitFlowDialogVisible and
 * Distribute calls onDistributeClicked.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.compose.wrappers.PhotoMatchTitle
import app.injection2.ViewModelFactory
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import buttons.CancelButton
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import composeutils.Lowered
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import tecollectoridmissing.WelbeViaArgs
import theme.SpacingLocal

/**
 * The scope card of the collector's household, found after their ID matched: the photo is checked,
 * then the card is distributed.
 */
class TECardVerificationSuccessScreen : BaseFragment() {

    /**
     * Not injected here: it must be set from outside before onCreateView, where createViewModel
     * reads it.
     */
    lateinit var viewModelFactory: ViewModelFactory<TECardVerificationSuccessViewModel>
    lateinit var viewModel: TECardVerificationSuccessViewModel

    private val navArgs: WelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TECardVerificationSuccessViewModel::class.java,
            findNavController(),
            container,
        )
        with(viewModel) {
            // flowData is set first, because the copy below reads it back through the view model.
            flowData = navArgs.flowData
            // The role is uppercased the same way on any device locale. The household line joins
            // the real household id and its name with " - ", so id 12 and name A give "12 - A".
            value = value.copy(
                beneficiaryRole = flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
                beneficiaryFullName = flowData.selectedBeneficiary.name,
                householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
                cardBoxNumber = flowData.cardToDistribution.boxNumber,
            )
        }
        return ComposeView(requireContext()).apply {
            // The state this view model has already been given is the initial value, so the first
            // frame shows the fields filled in above.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    /** The content (DuplicateIdSelectionContent's case 10): who collects, the box, the photo question, Cancel and Distribute. */
    @Composable
    fun Content(state: TECardVerificationSuccessViewState) =
        Lowered.composable(DuplicateIdSelectionContent(10, state, this) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
}
