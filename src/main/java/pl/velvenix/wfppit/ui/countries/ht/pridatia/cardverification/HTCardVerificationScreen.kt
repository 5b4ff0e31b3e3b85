/*
 * Shows the card verification screen for the flow's selected beneficiary. When the view is
 * created, it obtains the view model and stores it in a field. It then hands the view model the
 * flow data from the navigation arguments and seeds the view state with the role, name, household,
 * card box number and identity items. A Compose view then observes the view model's data, and the
 * top bar and the shared scanner content are drawn from that state.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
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
import pl.velvenix.wfppit.mvvm.createViewModel
import app.haiti.cardflow.HTCardVerificationScreenArgs
import app.haiti.cardflow.HTCardVerificationViewModel
import app.haiti.cardflow.HTCardVerificationViewState

class HTCardVerificationScreen : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<HTCardVerificationViewModel>
    /**
     * Assigned inside onCreateView so that the composables below, which read this field, use the
     * same instance that was just created.
     */
    internal lateinit var viewModel: HTCardVerificationViewModel

    /**
     * Flow data from the navigation arguments; it seeds both cardTeldaTixData and the initial view
     * state.
     */
    private val args: HTCardVerificationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // createViewModel returns a general type, hence the cast. The apply block runs on each
        // onCreateView call, so the seeded state is rewritten whenever the view is rebuilt.
        val viewModel =
            (createViewModel(
                ViewModelProvider(this, viewModelFactory),
                HTCardVerificationViewModel::class.java,
                findNavController(),
                view
            ) as HTCardVerificationViewModel).apply {
                this@HTCardVerificationScreen.viewModel = this
                // Held in locals so the mapping lambdas below can capture them.
                val documentHelper = this.documentHelper
                val stringResources = this.stringResources
                val flowData = args.flowData
                this.cardTeldaTixData = flowData
                val beneficiary = flowData.selectedBeneficiary

                // The role is uppercased, and the household line joins the id and name with " - ",
                // so id 42 and name Doe give "42 - Doe". An empty witness list is replaced by a
                // single item for the beneficiary's own verified ID. That item takes its number
                // and type from addOrEditBeneficiaryId when present, otherwise from the
                // beneficiary. Its bottom text is null only when both types are null.
                setValue(
                    getValue().copy(
                        isLoading = false,
                        beneficiaryRole = flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
                        beneficiaryFullName = flowData.selectedBeneficiary.name,
                        householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
                        cardBoxNumber = flowData.cardToDistribution.cardBoxNumber,
                        identityVerificationItems = flowData.witnesses.takeUnless { it.isEmpty() }?.mapIndexed { index, witness ->
                            val witnessIdentityNumber = witness.idNumber
                            // Witness titles are numbered from one, so the first witness, at index
                            // 0, is formatted with 1.
                            val cardTitle =
                                stringResources.getFormattedString(R.string.witness_number, index + 1)
                            // The witness id number serves as both the item id and the middle
                            // text. The bottom text is the label of the document that matches
                            // idType, or the raw idType when none matches, uppercased in both
                            // cases.
                            SimpleListItemData(
                                id = witnessIdentityNumber,
                                topText = cardTitle,
                                middleText = witnessIdentityNumber,
                                bottomText = witness.idType.let { idType ->
                                    documentHelper.findDocument(idType)
                                        ?.let { stringResources.getString(it.labelRes) }
                                        ?: idType
                                }.uppercase()
                            )
                        } ?: listOf(
                            SimpleListItemData(
                                id = beneficiary.id,
                                topText = stringResources.getString(R.string.verified_id_document).uppercase(),
                                middleText = beneficiary.addOrEditBeneficiaryId?.idNumber
                                    ?: beneficiary.idNumber,
                                bottomText = (beneficiary.addOrEditBeneficiaryId?.idType ?: beneficiary.idType)?.let { idType ->
                                    (documentHelper.findDocument(idType)
                                        ?.let { stringResources.getString(it.labelRes) }
                                        ?: idType).uppercase()
                                }
                            )
                        )
                    )
                )
            }

        // Observation starts from the current value, so the first frame already shows the seeded
        // state.
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(viewModel.data.observeAsState(viewModel.getValue()).value)
            }
        }
    }

    @Composable
    private fun ScreenContent(state: HTCardVerificationViewState) {
        // Uses the shared scanner top bar with its hint text disabled.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CardScannerTopAppBar(
                    viewModel = viewModel,
                    state = state,
                    shouldDisableHintText = true
                )
            },
        ) {
            // The Scaffold's inner padding is applied here so the content stays clear of the top
            // bar. The content itself then receives empty PaddingValues.
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
            ) {
                // The content: GalroVia's CardScannerContent case 17 (the collector, the household, the
                // IDs checked, the box, Scan the card, Cancel asking first, the leave question).
                @Suppress("UNCHECKED_CAST")
                Lowered.composable(CardScannerContent(state, 17, this@HTCardVerificationScreen) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
            }
        }
    }

    @Composable
    private fun IdentityVerificationView(identityVerificationItems: List<SimpleListItemData>?) {
        // A null list draws nothing. Otherwise each item shows its top, middle and bottom text in
        // a lazy list padded 16dp horizontally and 8dp vertically.
        if (identityVerificationItems != null) {
            LazyColumn(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // The index is ignored, so items are drawn in list order.
                itemsIndexed(identityVerificationItems) { _, item ->
                    ListItem(
                        topText = item.topText,
                        text = DisplayText.SimpleText(item.middleText),
                        bottomText = item.bottomText
                    )
                }
            }
        }
    }


}
