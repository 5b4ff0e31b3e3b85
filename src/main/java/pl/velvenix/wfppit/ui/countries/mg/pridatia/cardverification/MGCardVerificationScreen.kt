/*
 * Shows the beneficiary and the identity documents checked for a household before its card is
 * scanned. onCreateView builds the view model from the injected factory, gives it the flow data
 * from the navigation arguments and seeds its state from that data. It then returns a ComposeView
 * that observes the view model and draws ScreenContent. User actions go back to the view model:
 * the info icon, the scan button and the exit dialog, which opens when isExitFlowDialogVisible is
 * true.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.madagascar.cardverification.MGCardVerificationActions
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import buttons.ProceedButton
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdCode
import pl.velvenix.wfppit.ui.countries.mg.pridatia.role
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.design.components.AppHorizontalDivider
import pl.velvenix.design.components.AppText
import pl.velvenix.design.components.AppTextStyle
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import app.madagascar.cardverification.MGCardVerificationScreenArgs
import app.madagascar.cardverification.MGCardVerificationViewModel
import app.madagascar.cardverification.MGCardVerificationViewState

class MGCardVerificationScreen : BaseFragment() {

    /**
     * Resolved lazily from the fragment's arguments, so it is first read in onCreateView, once the
     * arguments bundle is attached.
     */
    private val args by navArgs<MGCardVerificationScreenArgs>()

    /**
     * Must be injected before onCreateView runs; reading this lateinit field earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MGCardVerificationViewModel>

    /**
     * Assigned in onCreateView; ScreenContent and its click handlers read it, so they must not run
     * before the view is created.
     */
    lateinit var viewModel: MGCardVerificationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val navController = findNavController()
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            MGCardVerificationViewModel::class.java,
            navController,
            container
        )

        // These helpers are taken from the view model, so the labels built below use the same
        // string source as the rest of the screen's logic.
        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources

        // The view model keeps the flow data for its own actions, and the state seeded below is
        // derived from the same arguments.
        viewModel.flowData = args.flowData
        val flowData: MGPridaTiaFlowData = args.flowData
        // Runs on every view creation, so a recreated view rebuilds these fields from the
        // arguments and resets isLoading; fields not named here keep their current values through
        // copy. For example, householdName "Ando" and householdCode "H12" give householdInfo "Ando
        // - H12".
        viewModel.value = viewModel.value.copy(
            isLoading = false,
            beneficiaryRole = flowData.beneficiary.role.uppercase(),
            beneficiaryFullName = flowData.beneficiary.fullName,
            householdInfo = "${flowData.beneficiary.householdName} - ${flowData.beneficiary.householdCode}",
            cardBoxNumber = flowData.cards.boxNumber,
            identityVerificationItems = if (flowData.witnesses.isNotEmpty()) {
                // With witnesses, the list has one item per witness, numbered from one: index 0
                // fills the witness_number string with 1. Each item's document number is used both
                // as its id and as its middle line.
                flowData.witnesses.mapIndexed { index, witness ->
                    SimpleListItemData(
                        id = witness.documentNumber,
                        topText = stringResources.getFormattedString(
                            R.string.witness_number,
                            index + 1
                        ),
                        middleText = witness.documentNumber,
                        bottomText = witness.documentType.let {
                            // The document type is turned into its localized name when
                            // documentHelper knows it; otherwise the raw type is kept. Either way
                            // the result is uppercased, so an unknown type "passport" is shown as
                            // "PASSPORT".
                            documentHelper.findDocument(it)?.let {
                                stringResources.getString(it.nameRes)
                            } ?: it
                        }.uppercase()
                    )
                }
            } else listOf(
                flowData.beneficiary.let {
                    // With no witnesses, the list holds a single item for the beneficiary's own
                    // document. documentType may be null here, so bottomText is then null instead
                    // of a name.
                    SimpleListItemData(
                        id = it.beneficiaryId,
                        topText = stringResources.getString(R.string.verified_id_document)
                            .uppercase(),
                        middleText = it.documentNumber,
                        bottomText = it.documentType?.let { type ->
                            documentHelper.findDocument(type)
                                ?.let { doc -> stringResources.getString(doc.nameRes) }
                                ?: type

                        }
                            ?.uppercase()
                    )
                }
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // The current view-model value is the initial state, so the first frame already
                // shows the seeded data before the LiveData emits.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                ScreenContent(viewState)
            }
        }
    }

    @Composable
    fun ScreenContent(viewState: MGCardVerificationViewState) {
        // The top bar is a single right-aligned row holding only the info icon.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End) {
                    IconButton(
                        onClick = {
                            viewModel.onInfoClick()
                        },
                        modifier = Modifier.wrapContentSize()
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_exclamation_mark_circle),
                            contentDescription = "",
                            tint = Color(0xFF9E9E9E)
                        )
                    }
                }
            }
        ) { paddingValues ->

            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
            ) {
                AppText(
                    text = stringResource(R.string.mg_card_verification_screen_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    alignment = Alignment.CenterHorizontally,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTextStyle.Headline4
                )

                AppText(
                    text = stringResource(R.string.mg_card_verification_screen_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    alignment = Alignment.CenterHorizontally,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTextStyle.Caption
                )

                // The comparison with true treats a null box number like a blank one, so the box
                // card appears only for a non-blank value.
                if (viewState.cardBoxNumber?.isNotBlank() == true) {

                    Card(
                        elevation = CardDefaults.cardElevation(4.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            // Both texts take equal weight, so the label and the box number each
                            // get half of the row width.
                            AppText(
                                text = stringResource(R.string.mg_card_verification_screen_card_label),
                                modifier = Modifier.weight(1f)
                            )
                            AppText(
                                text = viewState.cardBoxNumber.uppercase(),
                                modifier = Modifier.weight(1f),
                                alignment = Alignment.CenterEnd,
                                style = AppTextStyle.Caption,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }

                // This card holds the beneficiary details and the list of verified documents, and
                // it is always drawn.
                Card(
                    elevation = CardDefaults.cardElevation(4.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {

                        AppText(
                            text = viewState.beneficiaryRole.uppercase(),
                            color = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )

                        AppText(
                            text = viewState.beneficiaryFullName,
                            style = AppTextStyle.SubHeading1,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )

                        // The household line and its divider are drawn only when householdInfo has
                        // text.
                        if (viewState.householdInfo.isNotBlank()) {
                            AppText(
                                text = viewState.householdInfo,
                                style = AppTextStyle.Caption,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )

                            AppHorizontalDivider(verticalPadding = 2.dp)
                        }

                        // This extra divider is drawn only for a box number that is blank but not
                        // null. A null box number shows neither the box card nor this divider,
                        // while an empty string hides the card but adds the divider.
                        if (viewState.cardBoxNumber?.isBlank() == true) {
                            AppHorizontalDivider(verticalPadding = 14.dp)
                        }

                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // Each item's middle text is wrapped as DisplayText.SimpleText, while
                            // the top and bottom texts are passed as they are.
                            items(viewState.identityVerificationItems) { item ->
                                ListItem(
                                    topText = item.topText,
                                    text = DisplayText.SimpleText(item.middleText),
                                    bottomText = item.bottomText
                                )
                            }
                        }
                    }
                }
                // Scanning is started through the view model, which decides where the scan leads.
                ProceedButton(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    text = stringResource(R.string.scan_card),
                    onClick = { viewModel.showCardScanner() }
                )
            }
        }
        // Leaving goes back to the verification method for the next household; staying hides the dialog.
        if (viewState.isExitFlowDialogVisible) {
            // onDismissRequest and the cancel button make the same state change, so tapping
            // outside or pressing back acts like cancel. Only confirm runs
            // MGCardVerificationActions.
            AlertDialog(
                onDismissRequest = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                title = { Text(stringResource(R.string.distribute_leave_dialog_title)) },
                text = { Text(stringResource(R.string.distribute_leave_dialog_info)) },
                confirmButton = { TextButton(onClick = { MGCardVerificationActions(this, 0).invoke() }) { Text(stringResource(R.string.confirm)) } },
                dismissButton = { TextButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) }) { Text(stringResource(R.string.cancel_text)) } },
            )
        }
    }

}
