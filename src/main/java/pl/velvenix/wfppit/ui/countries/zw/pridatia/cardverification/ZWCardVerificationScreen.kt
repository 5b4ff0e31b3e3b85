/*
 * Fragment that shows the card verification screen with Compose. When its view is created it
 * builds the view model, stores the navigation arguments' flow data in it, fills the UI state with
 * beneficiary details and a list of rows, and passes that state to ScreenContent. The rows are the
 * witnesses when there are any, otherwise a single row for the beneficiary's verified ID document.
 * ItemKey and ItemContent supply a row's key and its lowered ListItem by index.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import verification.ZWCardVerificationFragmentArgs
import verification.ZWCardVerificationViewModel
import verification.ZwVerificationUiState

class ZWCardVerificationScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which hands it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWCardVerificationViewModel>

    private val navArgs: ZWCardVerificationFragmentArgs by navArgs()

    lateinit var viewModel: ZWCardVerificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The ComposeView is created first because it is passed to createViewModel and is also the
        // view this method returns.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            ZWCardVerificationViewModel::class.java,
            findNavController(),
            composeView,
        )
        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources
        // This must come before the rows are built, because both branches below read
        // viewModel.cardTeldaTixData.
        viewModel.cardTeldaTixData = navArgs.cardTeldaTixData

        // Each copy replaces one field, so the steps can be reordered. Loading is forced off, and
        // the name is upper-cased, e.g. "Tendai" becomes "TENDAI".
        var viewState = viewModel.value
        viewState = viewState.copy(isLoading = false)
        viewState = viewState.copy(beneficiaryNameUpper = navArgs.cardTeldaTixData.beneficiary.name.uppercase())
        viewState = viewState.copy(beneficiaryFullName = navArgs.cardTeldaTixData.beneficiary.fullName)
        viewState = viewState.copy(householdInfo = navArgs.cardTeldaTixData.beneficiary.householdInfo)
        viewState = viewState.copy(cardBoxNumber = navArgs.cardTeldaTixData.card.cardBoxNumber)

        // Witnesses are listed when present, otherwise the beneficiary's verified document.
        val witnesses = if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            // Labels count from one, so the first witness uses index + 1 = 1. The type line shows
            // the document label that documentHelper finds, falls back to the raw idType, and is
            // upper-cased either way.
            viewModel.cardTeldaTixData.witnesses.mapIndexed() { index, it ->
                SimpleListItemData(
                    id = it.idNumber,
                    topText = stringResources.getFormattedString(R.string.witness_number, index + 1),
                    middleText = it.idNumber,
                    bottomText = (
                        documentHelper.find(it.idType)?.let { document ->
                            stringResources.getString(document.labelRes)
                        } ?: it.idType
                    ).uppercase(),
                )
            }
        } else listOf(viewModel.cardTeldaTixData.beneficiary.let {
            // The attached document's number and type take precedence over the beneficiary's own.
            // When both types are null, bottomText is null.
            SimpleListItemData(
                id = it.id,
                topText = stringResources.getString(R.string.verified_id_document).uppercase(),
                middleText = it.document?.idNumber ?: it.idNumber,
                bottomText = (it.document?.idType ?: it.idType)?.let { idType ->
                    (
                        documentHelper.find(idType)?.let { document ->
                            stringResources.getString(document.labelRes)
                        } ?: idType
                    ).uppercase()
                },
            )
        })

        // The assembled state is written back in one assignment, with the rows added last.
        viewModel.value = viewState.copy(witnesses = witnesses)

        // The content reads viewModel.value inside setContent, so it shows whatever state is
        // stored there at composition time.
        return composeView.apply {
            setContent {
                ScreenContent(
                    viewModel.value,
                )
            }
        }
    }

    @Composable
    fun ScreenContent(viewState: ZwVerificationUiState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CardVerificationTopBar(viewState)
            },
            content = { padding ->
                LazyColumn(modifier = Modifier.padding(padding)) {
                    // Each row becomes one ListItem with its three text lines.
                    items(viewState.witnesses) { item ->
                        ListItem(
                            topText = item.topText,
                            text = DisplayText.SimpleText(item.middleText),
                            bottomText = item.bottomText,
                        )
                    }
                }
            },
        )
    }

    /** A witness row's key in the list ScreenEventHandler's default case fills: its place. */
    class ItemKey(private val items: List<SimpleListItemData>) : (Int) -> Any {
        /**
         * The key is the row's position, so keys run from 0 to size − 1 and move with the row when
         * the list is reordered.
         */
        override fun invoke(index: Int): Any = index
    }

    /** A witness row as ScreenContent draws it, lowered for the list ScreenEventHandler's default case fills. */
    class ItemContent(private val items: List<SimpleListItemData>) : (LazyItemScope, Int, Composer, Int) -> Unit {
        override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
            // The index must lie within items, or this throws IndexOutOfBoundsException.
            val item = items[index]
            Lowered.call(composer) {
                ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText)
            }
        }
    }
}
