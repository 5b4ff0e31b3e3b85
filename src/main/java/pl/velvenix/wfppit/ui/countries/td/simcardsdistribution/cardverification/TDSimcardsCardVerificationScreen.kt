/*
 * Builds the card verification step of the SIM card distribution flow. onCreateView takes the flow
 * data from the navigation arguments and hands it to a CardVerificationViewModel. It then seeds
 * that view model's state with the beneficiary's role, name and household info, plus a list of
 * witness or document rows, and returns a ComposeView whose Content redraws from the view model's
 * observed data. Content only reads that state; its exit and continue buttons pass control to the
 * view model's navigator and onContinueClicked. Because the seeding runs in onCreateView, each
 * recreation of the view rebuilds the state from the navigation arguments.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import verification.CardVerificationArgs
import verification.CardVerificationState
import verification.CardVerificationViewModel
import java.util.Locale
import javax.inject.Inject

class TDSimcardsCardVerificationScreen : BaseFragment() {

    /**
     * Read in onCreateView to build the ViewModelProvider, so it must be injected before the view
     * is created; reading a lateinit earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CardVerificationViewModel>
    /**
     * Assigned in onCreateView and read later by the composable callbacks, so nothing may touch it
     * before the view exists.
     */
    lateinit var viewModel: CardVerificationViewModel

    /**
     * Delegate that reads the fragment arguments on first access; flowData carries the beneficiary
     * and witnesses shown on this screen.
     */
    private val navArgs: CardVerificationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CardVerificationViewModel::class.java,
            findNavController(),
            view
        )
        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources
        // Stores the whole flow data on the view model; this screen copies only display fields out
        // of it into the state.
        viewModel.cardTeldaTixData = navArgs.flowData

        // Starts from the current state with isLoading forced to false, so a recreated view never
        // keeps an old loading flag, then overlays the beneficiary fields.
        viewModel.state.copy(isLoading = false).let { state ->
            val beneficiary = navArgs.flowData.beneficiary

            // Locale.ROOT keeps the result independent of the device language, so a role of "head"
            // becomes "HEAD".
            val newState = state.copy(
                beneficiaryRole = beneficiary.role.uppercase(Locale.ROOT),
                beneficiaryFullName = beneficiary.fullName,
                householdInfo = beneficiary.householdInfo
            )

            // One row per witness, in list order; an empty list yields null and falls through the
            // elvis to the single beneficiary row below. With two witnesses the top texts are the
            // witness_number string formatted with 1 and 2, because index starts at 0.
            val witnessesItems = navArgs.flowData.witnesses.takeIf {
                it.isNotEmpty()
            }?.mapIndexed { index, it ->
                val witnessNumber = stringResources.getFormattedString(
                    resourceId = R.string.witness_number,
                    number = index + 1
                )
                // The witness name is both the row id and the middle text. The bottom text is the
                // label of the document type matched by documentHelper, or the raw type string
                // when nothing matches, uppercased either way.
                SimpleListItemData(
                    id = it.name,
                    topText = witnessNumber,
                    middleText = it.name,
                    bottomText = (documentHelper.findByType(it.documentType)?.let { document ->
                        stringResources.getString(document.labelRes)
                    } ?: it.documentType).uppercase(Locale.ROOT)
                )
            } ?: listOf(
                // Without witnesses the beneficiary's own document is listed
                SimpleListItemData(
                    id = beneficiary.id,
                    topText = stringResources.getString(R.string.verified_id_document)
                        .uppercase(Locale.ROOT),
                    middleText = beneficiary.document?.documentNumber ?: beneficiary.alternativeName,
                    bottomText = (beneficiary.document?.documentType
                        ?: beneficiary.alternativeDocumentType)?.let {
                        // Number and type come from the beneficiary's document when it is present,
                        // otherwise from the alternative fields. If both types are null the bottom
                        // text stays null, and a type with no match is shown as its raw string.
                        documentHelper.findByType(it)?.let { document ->
                            stringResources.getString(document.labelRes)
                        } ?: it
                    }?.uppercase(Locale.ROOT)
                )
            )

            // A single setState call, so observers receive the beneficiary fields and the rows
            // together rather than in two steps.
            viewModel.setState(
                newState.copy(
                    witnesses = witnessesItems
                )
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value and then follows data; the !! assumes
                // that state is never null and throws if it is.
                Content(viewModel.data.observeAsState(viewModel.value).value!!)
            }
        }
    }

    /**
     * Draws only from the given state, so each new state from the observer recomposes it.
     */
    @Composable
    fun Content(state: CardVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                    // Exit calls the navigator's goBack directly, without changing the state
                    // first.
                    TextButton(onClick = { viewModel.navigator.goBack() }) {
                        Text(stringResource(R.string.exit))
                    }
                }
            }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                item {
                    Text(
                        stringResource(R.string.card_verification_and_receipt),
                        style = MaterialTheme.typography.titleLarge
                    )
                }

                // beneficiaryRole is already uppercase from onCreateView; here it is uppercased
                // again with the device locale and then formatted into the confirmation sentence
                // after the full name.
                item {
                    Text(
                        stringResource(
                            R.string.td_simcards_distribution_confirm_para,
                            state.beneficiaryFullName,
                            state.beneficiaryRole.uppercase(
                                Locale.getDefault()
                            )
                        ),
                        modifier = Modifier.padding(vertical = 24.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                item {
                    Text(
                        state.householdInfo, modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // Renders the rows built in onCreateView in their order: the witnesses, or the
                // single document row when there were none.
                items(state.witnesses) { item ->
                    ListItem(
                        topText = item.topText,
                        text = DisplayText.SimpleText(item.middleText),
                        bottomText = item.bottomText
                    )
                }

                item {
                    // Continue is never disabled here; what it does is left to the view model's
                    // onContinueClicked.
                    Button(onClick = { viewModel.onContinueClicked() }) {
                        Text(stringResource(R.string.continue_text))
                    }
                }
            }
        }
    }
}
