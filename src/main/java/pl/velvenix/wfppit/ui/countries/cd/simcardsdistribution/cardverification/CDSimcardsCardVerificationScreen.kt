/*
 * Fragment for the card verification step. It takes the flow data from its navigation arguments,
 * fills the view model state with the beneficiary's names, household info and identity items, and
 * then loads the household's card to show its box number and serial digits. The Compose UI renders
 * whatever state the view model's live data emits. Back, options and confirm are handled by
 * CDSimcardsCardVerificationCallbacks with kinds 1, 0 and 2.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import app.cardverification.CardVerificationContent
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import androidx.navigation.NavArgsLazy as FragmentArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByHouseholdIdUseCaseImpl.HouseholdCardResult
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R

class CDSimcardsCardVerificationScreen : BaseFragment() {

    /**
     * Resolved on first access. If the fragment has no arguments bundle, it throws
     * IllegalStateException.
     */
    private val navArgs by FragmentArgsLazy(CDSimcardsCardVerificationScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Assigned in onCreateView. The callbacks read it through screen.viewModel, so they can only
     * run after onCreateView.
     */
    internal lateinit var viewModel: CDSimcardsCardVerificationViewModel
    /**
     * Must be injected before onCreateView, because the first statement there uses it.
     */
    internal lateinit var viewModelFactory: ViewModelFactory<CDSimcardsCardVerificationViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this, viewModelFactory)
                .let { createViewModel(it, CDSimcardsCardVerificationViewModel::class.java, findNavController(), view) }

        val flowData = navArgs.cdSimcardsTeldaTixData
        // Stored on the view model so that the confirm callback (kind 2) can pass it on to the
        // card scanner screen.
        viewModel.cardTeldaTixData = flowData

        // Only the first name is uppercased; the full name is kept as given. The two are later
        // shown together, first name first, separated by a space.
        val beneficiaryName = flowData.selectedBeneficiary.firstName.uppercase()
        // Each copy changes a single field. This state is not published until the identity items
        // are added below.
        val state = viewModel.value
            .copy(isLoading = false)
            .copy(beneficiaryName = beneficiaryName)
            .copy(beneficiaryFullName = flowData.selectedBeneficiary.fullName)
            .copy(householdInfo = flowData.selectedBeneficiary.householdInfo)

        val stringResources = viewModel.stringResources
        val documentHelper = viewModel.documentHelper
        // With witnesses, each witness gets one item, labelled with a 1-based number (index 0
        // gives witness number 1). Its document type is the resource name that findDocument
        // resolves, or the raw idType when no document matches, uppercased.
        val items = if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            viewModel.cardTeldaTixData.witnesses.mapIndexed { index, witness ->
                SimpleListItemData(
                    witness.idNumber,
                    stringResources.getFormattedString(
                        R.string.witness_number,
                        index + 1
                    ),
                    witness.idNumber,
                    (documentHelper
                        .findDocument(witness.idType)
                        ?.let { stringResources.getString(it.nameResId) }
                        ?: witness.idType)
                        .uppercase()
                )
            }
        } else {
            // Without witnesses, the list holds a single item for the beneficiary, keyed by the
            // beneficiary's id.
            val beneficiary = viewModel.cardTeldaTixData.selectedBeneficiary
            val idDocument = stringResources.getString(R.string.verified_id_document).uppercase()
            // Document data falls back to the beneficiary's own id fields
            val idNumber = beneficiary.document?.number ?: beneficiary.idNumber
            // When both the document type and idType are null, type stays null.
            val type = (beneficiary.document?.type ?: beneficiary.idType)
                ?.let { idType ->
                    (documentHelper.findDocument(idType)?.let { document ->
                        stringResources.getString(document.nameResId)
                    } ?: idType).uppercase()
                }
            listOf(
                SimpleListItemData(
                    beneficiary.id,
                    idDocument,
                    idNumber,
                    type
                )
            )
        }

        // Names and items are published in one assignment, so observers never see one without the
        // other.
        viewModel.value = state.copy(identityVerificationItems = items)

        // The card lookup runs after the state above is published, so the screen can render before
        // the card details arrive.
        viewModel.launchLoadingSingular {
            when (val result =
                viewModel.getForDistributionCardByHouseholdIdUseCase(flowData.selectedBeneficiary.householdId)) {
                is HouseholdCardResult.Success -> {
                    val item = result.card
                    // Drops the first three characters, so "12345678" gives "45678". A barcode of
                    // three characters or fewer gives "".
                    val barcode = if (item.barcode.length > 3) item.barcode.drop(3) else ""
                    // Copies the view model's value at the time of completion, not the local
                    // state, so changes made in the meantime are kept.
                    viewModel.value =
                        viewModel.value.copy(boxNumber = item.boxNumber).copy(lastDigitsOfSimcard = barcode)
                }
                // With no card, the state is left unchanged.
                HouseholdCardResult.NoCardForHousehold -> {
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // Starts from the current value and then follows every update of data; the !! fails if
            // a null is emitted.
            setContent { RenderContent(viewModel.data.observeAsState(viewModel.value).value!!) }
        }
    }

    @Composable
    fun RenderContent(state: CDCardVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScreenTopBar(
                    title = R.string.card_verification,
                    onBack = CDSimcardsCardVerificationCallbacks(this, 1)
                )
            },
            content = { paddingValues ->
                CardVerificationLayout(
                    modifier = Modifier.padding(paddingValues),
                    state = state,
                    additionalInfoContent = {
                        val boxNumber = state.boxNumber
                        val cardSerial = state.lastDigitsOfSimcard
                        if (boxNumber != null && cardSerial != null) {
                            CardVerificationContent(
                                boxNumberLabel = stringResource(R.string.box_number),
                                boxNumber = boxNumber,
                                cardSerialLabel = stringResource(R.string.card_serial_number),
                                cardSerial = cardSerial,
                                beneficiaryNameLabel = stringResource(R.string.beneficiary),
                                beneficiaryFullName = "${state.beneficiaryName} ${state.beneficiaryFullName}"
                            )
                        }
                    },
                    content = {
                        if (state.identityVerificationItems.isNotEmpty()) {
                            items(state.identityVerificationItems) { item ->
                                ListItem(
                                    topText = item.topText,
                                    text = DisplayText.SimpleText(item.middleText),
                                    bottomText = item.bottomText
                                )
                            }
                        }
                    },
                    optionsContent = RenderDravoDorOption(CDSimcardsCardVerificationCallbacks(this, 0)),
                    action1Data = ActionData(
                        title = R.string.I_verified_label,
                        action = CDSimcardsCardVerificationCallbacks(this, 2)
                    )
                )
            }
        )
    }

}
