/*
 * Shows a beneficiary's card verification details in Compose. onCreateView creates the view model
 * and gives it the flow data from the navigation arguments. It then fills the view model's state
 * with the uppercased role, the name, a household line, the card box number and a one-item list
 * that describes the ID document. RenderContent draws that state as a profile tile, a
 * card-received badge and the list, and its back button asks the view model's navigator to go
 * back. The view model must be created and given the flow data before the state is built, because
 * the ID row reads that data back from the view model.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.BeneficiaryProfileInfoTile
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.CardHolderBadgeMode
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.CardHolderBadgeStatus
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.ProfileTopAppBar
import verification.SSCardVerificationScreenArgs
import verification.SSCardVerificationViewModel
import verification.SSCardVerificationViewState

class SSCardVerificationScreen : BaseFragment() {

    /**
     * Handed to ViewModelProvider in onCreateView; because it is lateinit, it must be injected
     * before then or reading it throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<SSCardVerificationViewModel>

    /**
     * Assigned in onCreateView; both the ID row and RenderContent's back button read it, so
     * nothing else can use it before that assignment.
     */
    lateinit var viewModel: SSCardVerificationViewModel

    private val navArgs by navArgs<SSCardVerificationScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        (
            pl.velvenix.wfppit.mvvm.createViewModel(
                ViewModelProvider(this, viewModelFactory),
                SSCardVerificationViewModel::class.java,
                findNavController(),
                view,
            ) as SSCardVerificationViewModel
        ).also {
            // Stored in the field before the flow data is set, so the rest of onCreateView reaches
            // this same instance through viewModel.
            viewModel = it
        }.cardTeldaTixData = navArgs.ssPridaTiaFlowData

        // Each copy replaces one field. For example, realHouseholdId 42 with householdName Block A
        // gives householdInfo "42 - Block A", and a role of "member" becomes "MEMBER".
        val state = viewModel.value.copy(isLoading = false)
            .copy(beneficiaryRole = navArgs.ssPridaTiaFlowData.beneficiary.beneficiaryRole.uppercase())
            .copy(beneficiaryFullName = navArgs.ssPridaTiaFlowData.beneficiary.name)
            .copy(
                householdInfo = "${navArgs.ssPridaTiaFlowData.beneficiary.realHouseholdId} - ${navArgs.ssPridaTiaFlowData.beneficiary.householdName}",
            )
            .copy(cardBoxNumber = navArgs.ssPridaTiaFlowData.card.boxNumber)

        // Read back from the view model, so this is the flow data assigned just above.
        val cardHolder = viewModel.cardTeldaTixData.beneficiary

        // When editedIdData is null, both the ID number and the ID type come from the card
        // holder's own fields. The type is used as a document key: a match shows that document's
        // localized name, a miss shows the raw key, and either result is uppercased. A null type
        // leaves that last value null.
        val editedIdData = cardHolder.addOrEditBeneficiaryId

        // Edited ID data takes precedence over the beneficiary's registered ID
        val data = listOf(
            SimpleListItemData(
                cardHolder.id,
                viewModel.resourcesProvider.getString(R.string.verified_id_document).uppercase(),
                editedIdData?.idNumber ?: cardHolder.idNumber,
                (editedIdData?.idType ?: cardHolder.idType)?.let {
                    (
                        viewModel.documentRepository.findDocument(key = it)
                            ?.let { document -> viewModel.resourcesProvider.getString(document.nameRes) }
                            ?: it
                        ).uppercase()
                },
            )
        )

        // The state, list included, is written once before the ComposeView exists, so the first
        // composition already sees the full state.
        viewModel.value = state.copy(items = data)

        // The ComposeView becomes the fragment's root view; the inflater and container are not
        // used.
        return ComposeView(requireContext()).also {
            it.setContent {
                RenderContent(viewModel.value)
            }
        }
    }

    /**
     * Stacks the top bar, profile tile, badge and ID list from top to bottom; innerPadding keeps
     * the column clear of the top bar.
     */
    @Composable
    fun RenderContent(viewState: SSCardVerificationViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ProfileTopAppBar(onBackButtonClicked = { viewModel.navigator.navigateBack() }) },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                BeneficiaryProfileInfoTile(viewState.beneficiaryRole, viewState.beneficiaryFullName, viewState.householdInfo)
                HorizontalDivider()
                CardHolderBadgeStatus(
                    cardHolderIdentifierStatus = CardHolderBadgeMode.SSCardReceived,
                    ssBeneficiaryBoxNumber = viewState.cardBoxNumber,
                )
                HorizontalDivider()

                // items(count) indexes viewState.items directly, so an empty list draws no rows.
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(viewState.items.size) { index ->
                        val item = viewState.items[index]

                        // Only middleText is wrapped as DisplayText; topText and bottomText are
                        // passed through as they are.
                        ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText)
                    }
                }
            }
        }
    }
}
