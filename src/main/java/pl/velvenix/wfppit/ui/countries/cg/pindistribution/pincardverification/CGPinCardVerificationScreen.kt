/*
 * Shows who a PIN card is being handed to and how their identity was checked, then lets the
 * operator go on to scanning the card. onCreateView creates the view model, stores the navigation
 * argument in it and writes a derived view state. The Compose content then renders that state as a
 * beneficiary row, a card box row and identity rows. Identity rows come from the witnesses when
 * there are any, and otherwise from the beneficiary's own document.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.content.ScreenContent as ScreenTitleBar
import composeutils.Lowered
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import selritra.CGPinCardVerificationDirections
import selritra.CGPinCardVerificationScreenArgs
import selritra.CGPinCardVerificationViewModel
import selritra.CGPinCardVerificationViewState
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.stateOrInitial
import pl.velvenix.wfppit.productiontest.R
import java.util.Locale

internal class CGPinCardVerificationScreen : BaseFragment() {

    /**
     * This must be injected before onCreateView runs, because onCreateView reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<CGPinCardVerificationViewModel>

    /**
     * This is assigned in onCreateView, and both the Continue button and the verification-item
     * mapping read it, so neither may run before the view is created.
     */
    lateinit var viewModel: CGPinCardVerificationViewModel

    private val navArgs: CGPinCardVerificationScreenArgs by navArgs()

    @Composable
    fun ScreenContent(
        state: CGPinCardVerificationViewState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar (ScreenContent's case 2): Selected collector, back one step.
                Lowered.composable(ScreenTitleBar(this, 2, state) as (Composer, Int) -> Unit)()
            },
            bottomBar = {
                // Continue scans the PIN of the beneficiary's household.
                ProceedButton(Modifier.fillMaxWidth().padding(16.dp), stringResource(R.string.continue_)) {
                    // The data is passed on unchanged, so the card scanner sees the same
                    // beneficiary, witnesses and PIN as this screen.
                    viewModel.navigator.navigate(CGPinCardVerificationDirections.ShowCardScannerScreen(viewModel.pinTeldaTixData))
                }
            }
        ) { padding ->
            LazyColumn(Modifier.padding(padding)) {
                // A single item holds two rows. The first is the beneficiary, with the household
                // shown as id, a dash and name, for example H7 - Riverside. The second is the card
                // box number above the cardbox label.
                item {
                    ListItem(topText = state.beneficiaryRole, text = DisplayText.SimpleText(state.beneficiaryFullName), bottomText = state.householdInfo)
                    ListItem(topText = state.cardBoxNumber, text = DisplayText.SimpleText(stringResource(R.string.cardbox)), bottomText = null)
                }
                // There is one row per identity item, and its texts come from the
                // SimpleListItemData built in onCreateView.
                items(state.identityVerificationItems) { item ->
                    ListItem(
                        topText = item.topText,
                        text = DisplayText.SimpleText(item.middleText),
                        bottomText = item.bottomText
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is bound to this fragment as owner, and the nav controller and container go
        // to the shared helper.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory),
            CGPinCardVerificationViewModel::class.java, findNavController(), container)

        // This must run before setState, because identityVerificationItems below reads
        // viewModel.pinTeldaTixData.
        viewModel.pinTeldaTixData = navArgs.cgPinsTeldaTixData
        // The role is uppercased with Locale.ROOT so the text does not depend on the device
        // language.
        viewModel.setState(
            viewModel.stateOrInitial.copy(
                isLoading = false,
                beneficiaryRole = navArgs.cgPinsTeldaTixData.selectedBeneficiary.role.uppercase(
                    Locale.ROOT
                ),
                beneficiaryFullName = navArgs.cgPinsTeldaTixData.selectedBeneficiary.fullName,
                householdInfo = "${navArgs.cgPinsTeldaTixData.selectedBeneficiary.householdId} - " +
                    navArgs.cgPinsTeldaTixData.selectedBeneficiary.householdName,
                cardBoxNumber = navArgs.cgPinsTeldaTixData.pinToDistribution.boxNumber,
                identityVerificationItems = if (viewModel.pinTeldaTixData.witnesses.isNotEmpty()) {
                    // Witness rows are numbered from one, so the first witness gets witness_number
                    // formatted with 1. The bottom text is the localized document name when
                    // documentHelper knows the type, or else the raw type, uppercased either way.
                    viewModel.pinTeldaTixData.witnesses.mapIndexed { index, witness ->
                        SimpleListItemData(
                            id = witness.documentNumber,
                            topText = viewModel.stringResources.getFormattedString(R.string.witness_number, index + 1),
                            middleText = witness.documentNumber,
                            bottomText = (
                                viewModel.documentHelper.findDocument(witness.documentType)
                                    ?.let { viewModel.stringResources.getString(it.nameRes) }
                                    ?: witness.documentType
                                ).uppercase()
                        )
                    }
                } else {
                    // With no witnesses there is a single row for the beneficiary's own document.
                    // A null documentType leaves the bottom text null, while an unknown type falls
                    // back to its raw value.
                    viewModel.pinTeldaTixData.selectedBeneficiary.let {
                        listOf(
                            SimpleListItemData(
                                id = it.id,
                                topText = viewModel.stringResources.getString(R.string.verified_id_document).uppercase(),
                                middleText = it.documentNumber,
                                bottomText = it.documentType?.let { id ->
                                    viewModel.documentHelper.findDocument(id)
                                        ?.let { viewModel.stringResources.getString(it.nameRes) }
                                        ?: id
                                }?.uppercase()
                            )
                        )
                    }
                })
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // The state is read when the content composes, after the setState call above has
                // run.
                ScreenContent(
                    state = viewModel.stateOrInitial
                )
            }
        }
    }
}
