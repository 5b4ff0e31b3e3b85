/*
 * Shows how a card collector's identity is confirmed before the card is scanned, using the flow
 * data passed in through navigation. onCreateView builds the view model, copies the beneficiary's
 * name, household info and identity rows into its state, and then returns a Compose view that
 * observes that state. ScreenContent draws the rows in a scrolling list above a proceed button,
 * under a title bar with a back icon. The back icon and the button each get a
 * CardVerificationAction built for this fragment, with the numbers 1 and 0. The view model must be
 * assigned before the content is set, because the content reads viewModel.value as its first
 * state.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import buttons.ProceedButton
import cardverification3.CardVerificationAction
import cardverification3.CardVerificationViewModel
import cardverification3.TEZINLICardVerificationScreenArgs
import cardverification3.TEZINLICardVerificationViewState
import functional.Action
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString

class TEZINLICardVerificationScreen : BaseFragment() {
    /**
     * lateinit, so reading it before injection has set it throws; it is only used to build the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CardVerificationViewModel>
    /**
     * Assigned in onCreateView, and ScreenContent reads it, so the screen must not be composed
     * before onCreateView has run.
     */
    lateinit var viewModel: CardVerificationViewModel
    /**
     * The arguments are parsed from the fragment's Bundle the first time value is read; a fragment
     * with no Bundle at all fails here with IllegalStateException, before any key is checked.
     */
    private val navArgsLazy = NavArgsLazy(TEZINLICardVerificationScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // ViewModelProvider with this fragment scopes the view model to the fragment's own store;
        // the nav controller and container are handed on to createViewModel.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CardVerificationViewModel::class.java,
            findNavController(),
            container,
        )
        // Runs on every onCreateView, so each time the view is recreated the state is rebuilt from
        // the arguments and isLoading is forced back to false.
        with(viewModel) {
            cardTeldaTixData = navArgsLazy.value.tezinliPridaTiaFlowData
            value = value.copy(
                isLoading = false,
                beneficiaryFullName = cardTeldaTixData.beneficiary.fullName,
                householdInfo = cardTeldaTixData.beneficiary.householdInfo(),
                // Witnesses confirm the identity when present, otherwise the beneficiary's own document is listed
                identityVerificationItems = when {
                    // With two witnesses the list holds two rows titled from index + 1, numbers 1
                    // and 2, each with the witness's document number as id; with no witnesses it
                    // holds one row keyed by the beneficiary's id. Two witnesses with the same
                    // document number get the same id.
                    cardTeldaTixData.witnesses.isEmpty() -> listOf(
                        cardTeldaTixData.beneficiary.run {
                            // Each field prefers the document added or edited in the flow and falls
                            // back to the one on record. A document type that documentHelper
                            // recognises is shown as its localized name, otherwise as the raw type.
                            SimpleListItemData(
                                id = id,
                                topText = stringResources.getString(R.string.verified_id_document).uppercase(),
                                middleText = document?.number ?: documentNumber,
                                bottomText = (document?.type ?: documentType)
                                    ?.let { documentHelper.findDocument(it)?.let { type -> stringResources.getString(type.nameRes) } ?: it }
                                    ?.uppercase())
                        })

                    else -> cardTeldaTixData.witnesses.mapIndexed { index, witnessData ->
                        SimpleListItemData(
                            id = witnessData.documentNumber,
                            topText = stringResources.getFormattedString(R.string.witness_number, index + 1),
                            middleText = witnessData.documentNumber,
                            bottomText = (documentHelper.findDocument(witnessData.documentType)?.let { stringResources.getString(it.nameRes) }
                                ?: witnessData.documentType).uppercase()
                        )
                    }
                }
            )
        }
        // requireContext throws if the fragment is not attached; observeAsState starts from
        // viewModel.value, so the first frame already shows the state set above before the
        // LiveData emits.
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(state = viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun ScreenContent(state: TEZINLICardVerificationViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar of this screen (x0_2's case 21).
                val screen = this@TEZINLICardVerificationScreen
                val title = getLocalizedString(R.string.selected_collector)
                // The action is rebuilt only when the screen changes.
                val onBack = remember(screen) { CardVerificationAction(screen, 1) }
                TitleBar(
                    title,
                    NavIcon(1, onBack as Action<*>),
                )
            },
        ) {
            // The Scaffold's padding keeps the column clear of the title bar.
            Column(modifier = Modifier.padding(it)) {
                // weight(1f) gives the list only the space left over, so the proceed button stays
                // visible below it however many rows there are.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // No key is given, so rows are identified by their position in the list.
                    items(state.identityVerificationItems) { item ->
                        ListItem(
                            topText = item.topText,
                            text = DisplayText.SimpleText(item.middleText),
                            bottomText = item.bottomText,
                        )
                    }
                }
                // Goes on to scan the card to hand over.
                ProceedButton(text = stringResource(R.string.scan_card), onClick = CardVerificationAction(this@TEZINLICardVerificationScreen, 0)::invoke)
            }
        }
    }
}
