/*
 * Builds a Compose screen inside a fragment for editing the selected beneficiary's phone number.
 * onCreateView first creates the view model and seeds its flow data from the navigation arguments.
 * It then builds a digits-only input field prefilled from that beneficiary and puts the header
 * texts and the field into the view model's state. The Compose content renders whatever the view
 * model's data emits: a header, the phone field and a save button that calls onSave. The same
 * InputTextFieldState object is held by the state and by the change callback, so each keystroke
 * updates it in place.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.lb.LBEditPhoneNumberScreenArgs
import app.navigation.lb.LBEditPhoneNumberViewModel
import app.navigation.lb.LBEditPhoneNumberViewState
import app.injection2.ViewModelFactory
import database.query.InputTextFieldState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.currentState

class LBEditPhoneNumberScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView runs, because the first step reads it; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<LBEditPhoneNumberViewModel>
    lateinit var viewModel: LBEditPhoneNumberViewModel

    /**
     * The navArgs() delegate parses the fragment's arguments on first access, which is the
     * initFlowDataIfNeeded call below.
     */
    private val navArgs: LBEditPhoneNumberScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Creates the view model bound to this screen's navigation controller
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBEditPhoneNumberViewModel::class.java,
            findNavController(),
            container
        )
        // Must run before any read of cardTeldaTixData below, because the input field and
        // the header state both come from its selectedBeneficiary.
        viewModel.initFlowDataIfNeeded(navArgs.lbPridaTiaFlowData)

        // The prefill prefers addOrEditBeneficiaryPhoneNumber, then the stored phoneNumber, then
        // an empty string. If an earlier edit left a value, it wins over the saved number. With
        // both null the field starts empty.
        val phoneNumberInput = InputTextFieldState(
            viewModel.stringResources.getString(R.string.phone_number),
            mutableStateOf(
                viewModel.cardTeldaTixData.selectedBeneficiary.addOrEditBeneficiaryPhoneNumber
                    ?: viewModel.cardTeldaTixData.selectedBeneficiary.phoneNumber ?: ""
            ),
        )
        // Keeps only characters for which Char.isDigit is true, so "+961 3-12" becomes "961312".
        // Digits from other Unicode scripts also pass.
        val phoneNumberFilter: (String) -> String = { text -> text.filter { it.isDigit() } }
        // After filtering, this passes any value with at least one digit and fails only on an
        // empty result.
        val phoneNumberValidator: (String) -> Boolean = { text -> text.isNotBlank() }
        // Every edit is filtered before it is stored, so separators and plus signs never reach the
        // state, and the error flag is recomputed on each change. Typing "abc" stores "" and turns
        // the error on.
        phoneNumberInput.onValueChanged = { newValue ->
            val filtered = phoneNumberFilter(newValue)
            phoneNumberInput.value.value = filtered
            phoneNumberInput.isErrorState.value = !phoneNumberValidator(filtered)
        }

        // The role is uppercased for the header. householdInfo joins realHouseholdId and
        // householdName with " - ", so 12 and "North" give "12 - North".
        viewModel.setState(
            viewModel.currentState().copy(
                isLoading = false, beneficiaryRole = viewModel.cardTeldaTixData.selectedBeneficiary
                    .beneficiaryRole.uppercase(), beneficiaryFullName = viewModel.cardTeldaTixData.selectedBeneficiary.name,
                householdInfo = "${viewModel.cardTeldaTixData.selectedBeneficiary.realHouseholdId} - ${viewModel.cardTeldaTixData.selectedBeneficiary.householdName}",
                phoneNumberInputField = phoneNumberInput
            )
        )

        // viewModel.value is the initial state shown until data first emits, and each later
        // emission recomposes ScreenContent.
        return ComposeView(requireContext()).apply {
            setContent {
                viewModel.data.observeAsState(viewModel.value).value.ScreenContent()
            }
        }
    }

    @Composable
    fun LBEditPhoneNumberViewState.ScreenContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppTopBar {
                    Header(title = beneficiaryFullName, description = beneficiaryRole, text = householdInfo)
                }
            },
        ) { paddingValues ->
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    // onCreateView sets this field before content is attached. A state without it
                    // throws IllegalArgumentException here.
                    requireNotNull(phoneNumberInputField).Composable(
                        Modifier.fillMaxWidth(),
                        KeyboardOptions(keyboardType = KeyboardType.Phone)
                    )
                }
                // Saving is handed to viewModel.onSave, and this screen does no navigation of its
                // own.
                item { ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.save)) { viewModel.onSave() } }
            }
        }
    }
}
