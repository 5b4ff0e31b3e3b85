/*
 * Shows a form for checking a beneficiary's document number, using the flow data passed in by
 * navigation. onCreateView gets the view model, gives it the flow data and fills the state with
 * the beneficiary's role, name and household text before rendering Content. Content stacks a
 * description, a household card, three error texts chosen by state.errorMessageType and, when
 * present, a document-number field. Results from that field go to viewModel.validate, and the view
 * model then updates the state that Content reads.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import verification.MRDocumentVerificationArgs
import verification.MRDocumentVerificationState
import verification.MRDocumentVerificationViewModel

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import di.ViewModelFactoryProvider
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.ui.countries.mr.pridatia.beneficiary

internal class MRDocumentVerificationScreen : BaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactoryProvider<MRDocumentVerificationViewModel>
    lateinit var viewModel: MRDocumentVerificationViewModel
    private val args: MRDocumentVerificationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flowData is set inside also, so the with block below already reads the new value.
        viewModel = provideViewModel(viewModelFactory, viewModelClass = MRDocumentVerificationViewModel::class.java)
            .also { viewModel -> viewModel.flowData = args.flowData }

        // Inside with, beneficiary resolves against the flow data as receiver.
        with(viewModel.flowData) {
            // This overwrites part of the state on every onCreateView. The role is upper-cased,
            // and householdInfo joins id and name, so H12 and Ali give "H12 - Ali".
            viewModel.state = viewModel.state.copy(
                isLoading = false,
                beneficiaryRole = beneficiary.beneficiaryRole.uppercase(),
                beneficiaryFullName = beneficiary.name,
                householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                PreviewTheme {
                    Content(state = viewModel.state)
                }
            }
        }
    }

    @Composable
    private fun Content(state: MRDocumentVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolbarConfig(
                    title = stringResource(R.string.mr_verify_documents),
                    onBack = { onBack() },
                    rightIcon = R.drawable.ic_baseline_help_outline_24,
                    onRightClicked = {
                        viewModel.onRightMenuClicked(state.supportSettings)
                    }
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()
                        .padding(it)
                ) {
                    DescriptionText(
                        text = stringResource(id = R.string.mr_please_enter_correct_document_number),
                        modifier = Modifier.padding(bottom = 16.dp, start = 16.dp, end = 16.dp)
                    )

                    HouseholdCard(
                        beneficiaryRole = state.beneficiaryRole,
                        beneficiaryName = state.beneficiaryFullName,
                        householdInfo = state.householdInfo
                    )

                    // The three error texts read one field and compare it with different values,
                    // so at most one shows; any other value hides them all.
                    StandardErrorText(
                        text = stringResource(id = R.string.no_internet),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        isVisible = state.errorMessageType == NoInternetConnection
                    )

                    // Visible only when the entered number does not match the household and
                    // beneficiary.
                    StandardErrorText(
                        text = stringResource(id = R.string.household_and_beneficiary_not_match),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        isVisible = state.errorMessageType == ValidateDocumentNumberError.BeneficiaryNotMatch
                    )

                    // Visible only when the beneficiary is in no household.
                    StandardErrorText(
                        text = stringResource(id = R.string.beneficiary_do_not_belong_to_any_household),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        isVisible = state.errorMessageType == ValidateDocumentNumberError.BeneficiaryNotInHousehold
                    )

                    // When textFieldWidget is null, no input field is drawn and only the card and
                    // the errors stay on screen.
                    state.textFieldWidget?.let {
                        // The validate callback ignores its first argument and passes only the
                        // validation result to the view model.
                        it.documentNumber.DiditTextField(
                            label = it.documentNumberLabel,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            placeholder = stringResource(id = R.string.mr_beneficiary_document_number_placeholder),
                            validate = { _, validationResult ->
                                viewModel.validate(validationResult)
                            },
                        )
                    }
                }
            }
        )
    }
}
