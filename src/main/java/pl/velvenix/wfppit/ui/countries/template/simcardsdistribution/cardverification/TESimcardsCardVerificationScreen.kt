/*
 * Shows the card verification screen as a Compose list. onCreateView gets the view model and
 * stores the flow data from the navigation arguments in it. It then builds a state from the
 * selected beneficiary plus a list of identity items and writes it to viewModel.value before
 * returning the ComposeView. Content renders whatever collectAsState yields: the beneficiary's
 * name as the title and one three-line ListItem per item. Document type labels come from the view
 * model's mapper and string resources, with the raw id type text as the fallback.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import app.injection2.ViewModelFactory
import java.util.Locale
import kotlin.jvm.internal.a_2
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import verification.TESimcardsCardVerificationArgs
import verification.TESimcardsCardVerificationState
import verification.TESimcardsCardVerificationViewModel

class TESimcardsCardVerificationScreen : BaseFragment() {

    /**
     * navArgs reads the arguments lazily, on the first access to value in onCreateView. It throws
     * if the fragment has no arguments.
     */
    private val viewModelDelegate = navArgs<TESimcardsCardVerificationArgs>()
    private lateinit var viewModel: TESimcardsCardVerificationViewModel

    /**
     * This must be injected before onCreateView, because reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsCardVerificationViewModel>

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TESimcardsCardVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = state.beneficiaryFullName) }
                )
            },
        ) { contentPaddings ->
            LazyColumn(modifier = Modifier.padding(contentPaddings)) {
                // topText and bottomText are passed through unchanged; middleText is wrapped as
                // DisplayText.SimpleText.
                items(state.items) { item ->
                    ListItem(
                        topText = item.topText,
                        middleText = DisplayText.SimpleText(item.middleText),
                        bottomText = item.bottomText,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = a_2.h(
            ViewModelProvider(this, viewModelFactory),
            TESimcardsCardVerificationViewModel::class.java,
            findNavController(),
            view
        ) as TESimcardsCardVerificationViewModel
        val stringResources = viewModel.stringResources
        val documentTypeMapper = viewModel.documentTypeMapper
        val flowData = viewModelDelegate.value.teldaTixData
        // The flow data is stored on the view model first, and the item lists below read it back
        // from there.
        viewModel.cardTeldaTixData = flowData

        // The state starts from the view model's current value, and loading is forced off.
        // Locale.ROOT keeps the upper-casing the same on any device locale.
        val beneficiaryState = viewModel.value.copy(
            loading = false,
            beneficiaryRole = flowData.selectedBeneficiary.beneficiaryRole.uppercase(Locale.ROOT),
            beneficiaryFullName = flowData.selectedBeneficiary.name,
            householdInfo = flowData.selectedBeneficiary.realHouseholdId
        )
        // Witnesses are listed when present, otherwise the beneficiary's verified ID document.
        val desiredIdItems = if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            // Witness numbering starts at 1, so the first witness gets witness_number formatted
            // with 1. The bottom line shows the mapper's label if the id type is known, otherwise
            // the raw id type, upper-cased in both cases.
            viewModel.cardTeldaTixData.witnesses.mapIndexed { index, witness ->
                SimpleListItemData(
                    id = witness.idNumber,
                    topText = stringResources.getFormattedString(
                        R.string.witness_number,
                        index + 1
                    ),
                    middleText = witness.idNumber,
                    bottomText = (documentTypeMapper.fromIdType(witness.idType)
                        ?.let { stringResources.getString(it.displayNameRes) }
                        ?: witness.idType).uppercase(Locale.ROOT)
                )
            }
        } else {
            val beneficiary = viewModel.cardTeldaTixData.selectedBeneficiary
            // The added or edited ID document, when present, takes precedence over the
            // beneficiary's own idNumber and idType.
            val beneficiaryIdDocument = beneficiary.addOrEditBeneficiaryId
            // This branch always yields exactly one item. Its bottomText is null when neither
            // source has an id type.
            listOf(
                SimpleListItemData(
                    id = beneficiary.id,
                    topText = stringResources.getString(R.string.verified_id_document)
                        .uppercase(Locale.ROOT),
                    middleText = beneficiaryIdDocument?.idNumber ?: beneficiary.idNumber,
                    bottomText = (beneficiaryIdDocument?.idType ?: beneficiary.idType)?.let { idType ->
                        (documentTypeMapper.fromIdType(idType)
                            ?.let { stringResources.getString(it.displayNameRes) }
                            ?: idType).uppercase(Locale.ROOT)
                    }
                )
            )
        }

        // Items are added in a second copy, so the published state holds both the beneficiary
        // fields and the list.
        viewModel.value = beneficiaryState.copy(
            items = desiredIdItems
        )

        // The state is set before the content is composed, so the first frame already shows the
        // beneficiary. Later changes to the view model's state recompose through collectAsState.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.collectAsState())
            }
        }
    }
}
