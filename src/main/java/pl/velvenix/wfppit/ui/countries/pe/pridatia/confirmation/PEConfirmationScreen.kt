/*
 * Shows the success screen at the end of the card distribution flow. onCreateView resolves the
 * view model and seeds its state with the beneficiary from the navigation arguments and the
 * distributor from the current session, then hands drawing to Compose. The Compose tree observes
 * the view model's data stream and falls back to the seeded value, so RenderContent is redrawn on
 * each emitted state. A null field in that state drops its row, or for the distributor the whole
 * section. The OK button marks the flow data as at the confirmation step and returns to the
 * beneficiary list with it.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import pl.velvenix.wfppit.mvvm.createViewModel

import buttons.ProceedButton
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import app.pe.confirmation.PEConfirmationScreenArgs
import app.pe.confirmation.PEConfirmationViewModel
import app.pe.confirmation.PEConfirmationViewState
import app.injection2.ViewModelFactory
import app.compose.wrappers.LabelValueRow
import theme.LocalColors
import theme.LocalSpacing
import theme.medium
import theme.spacing7

import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getCurrentUser

class PEConfirmationScreen : BaseFragment() {

    /**
     * Supplied by injection and read in onCreateView to build the view model, so it must be set
     * before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PEConfirmationViewModel>

    /**
     * Assigned in onCreateView; as a lateinit property, any read before that throws.
     */
    lateinit var viewModel: PEConfirmationViewModel

    /**
     * Reads the flow data from the navigation arguments on each access instead of keeping its own
     * field.
     */
    private val pePridaTiaFlowData get() = viewModelLazy.pePridaTiaFlowData
    private val viewModelLazy: PEConfirmationScreenArgs by navArgs()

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
            PEConfirmationViewModel::class.java,
            navController,
            rootView
        ) as PEConfirmationViewModel
        val flowData = pePridaTiaFlowData
        val beneficiary = flowData.beneficiary
        // Each copy replaces one field. The state ends with loading off and with the beneficiary's
        // name and household text from the arguments, while every other field keeps its current
        // value.
        val beneficiaryState = viewModel.value
            .copy(isLoading = false)
            .copy(beneficiaryFullName = beneficiary.fullName)
            .copy(householdInfo = beneficiary.householdInfo())
        // currentUser() may hold no user; the distributor name is then null, so the distributor
        // section below is hidden.
        val user: User? = getCurrentUser(viewModel.sessionReader)
        // The distributor name is the first and last name joined by one space; a first name A and
        // a last name B give "A B".
        viewModel.value = beneficiaryState.copy(
                distributorFullName = user?.let { "${it.firstName} ${it.lastName}" }
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the seeded state is drawn on the
                // first frame before the LiveData emits, and later emissions recompose
                // RenderContent.
                val viewState = viewModel.data.observeAsState(viewModel.value).value

                BaseView(content = { RenderContent(viewState) })
            }
        }
    }

    @Composable
    fun RenderContent(viewState: PEConfirmationViewState) {
        // The column fills the full height on a white background, so the button row at the bottom
        // can claim whatever space is left.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(color = LocalColors.current.white)
        ) {
            SuccessStatus(
                label = SessionUtils.getLocalizedString(R.string.card_successfully_distributed),
            )
            SectionTitle(
                    sectionTitle = SessionUtils.getLocalizedString(R.string.collector)
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalSpacing.current.medium)
            ) {
                // A row is added only when its value is non-null, and each label is the localized
                // string in upper case.
                viewState.beneficiaryFullName?.let { name ->
                    LabelValueRow(
                            label = SessionUtils.getLocalizedString(R.string.name).uppercase(),
                            value = name
                    )
                }
                viewState.householdInfo?.let { value ->
                    LabelValueRow(
                            label = SessionUtils.getLocalizedString(R.string.household_information).uppercase(),
                            value = value
                    )
                }
            }
            viewState.distributorFullName?.let { distributorFullName ->
                SectionTitle(
                        sectionTitle = SessionUtils.getLocalizedString(R.string.distributor)
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = LocalSpacing.current.medium)
                ) {
                    LabelValueRow(label = SessionUtils.getLocalizedString(R.string.name).uppercase(), value = distributorFullName)
                }
            }
            // weight(1f, true) makes this row fill the height the sections above leave over.
            // Centering vertically then puts the button in the middle of that space, above a
            // spacing7 gap at the bottom.
            Row(Modifier
                .weight(1f, true)
                .padding(bottom = LocalSpacing.current.spacing7)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                ProceedButton(text = SessionUtils.getLocalizedString(R.string.ok_btn), onClick = ::OnButtonPress)
            }
        }
    }

    /**
     * apply sets currentStep on the flow data object itself and passes that same object on, so the
     * beneficiary list receives it marked as at the confirmation step.
     */
    private fun OnButtonPress(){
        findNavController().navigate(
                PEConfirmationScreenDirections.actionConfirmationToBeneficiaryList(pePridaTiaFlowData.apply { currentStep = CardDistributionSteps.CONFIRMATION })
        )
    }
}
