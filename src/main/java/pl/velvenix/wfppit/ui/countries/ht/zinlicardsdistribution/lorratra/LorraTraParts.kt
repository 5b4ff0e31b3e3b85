/*
 * Supports the ZINLI ID form: its arguments, its state, a view model that edits the collector's
 * document in the flow data, and the composables that draw the form. The dropdown and the text
 * field are shown only when their models are set in the state. Their callbacks are expected to
 * call updateDocumentTypeData and updateDocumentNumberData, which copy the choice into
 * cardTeldaTixData. These updates have effect only once the flow data has been assigned.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.lorratra

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgs
import formfields.DropdownFieldModel
import formfields.InputFieldModel
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import pl.velvenix.wfppit.utils.HaitiDocumentsResolver
import pl.velvenix.wfppit.utils.ResourceProvider

/**
 * Haiti's ZINLI ID form's arguments: the flow data and whether the ID is added or edited.
 */
data class LorraTraArgs(val flowData: HTZINLIPridaTiaFlowData, val operationType: HTZINLILorraTraOperationType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorraTraArgs {
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return LorraTraArgs(requireNotNull(bundle.getParcelable("flowData")) { "Required argument \"flowData\" is missing" },
                requireNotNull(bundle.getSerializable("operationType") as HTZINLILorraTraOperationType?) {
                    "Required argument \"operationType\" is missing"
                })
        }
    }
}

/**
 * documentType and documentNumber stay null until they are set, and Content omits the field for
 * either one that is null.
 */
data class LorraTraUiState(
    val isLoading: Boolean = true,
    val title: String = "",
    val beneficiaryName: String = "",
    val householdInfo: String = "",
    val documentType: DropdownFieldModel? = null,
    val documentNumber: InputFieldModel? = null,
)

/**
 * The collector's ID document as the form changes it: its type picked, its number typed, kept in the
 * flow data.
 */
class LorraTraViewModel(
    val documentResolver: HaitiDocumentsResolver,
    val resourceProvider: ResourceProvider,
) : HTZINLIViewModel<LorraTraUiState>(LorraTraUiState()) {
    /**
     * This is null until the screen sets it, and while it is null both update methods leave it
     * null.
     */
    var cardTeldaTixData: HTZINLIPridaTiaFlowData? = null
    var operationType: HTZINLILorraTraOperationType? = null
    val uiState get() = modelState

    fun updateDocumentTypeData(model: DropdownFieldModel, selected: DropdownItem) {
        // The dropdown's selection changes even when cardTeldaTixData is null, so the field can
        // show a choice that the flow data lacks.
        model.selected.value = selected
        // Only documentTypeId changes, and everything else in the collector and the flow data is
        // copied over; picking an item whose id is "2" sets documentTypeId to "2".
        cardTeldaTixData = cardTeldaTixData?.let { it.copy(selectedBeneficiary = it.selectedBeneficiary.copy(documentTypeId = selected.id)) }
    }

    fun updateDocumentNumberData(value: String) {
        // This is called with the whole typed text, so clearing the field stores an empty string
        // rather than null.
        cardTeldaTixData = cardTeldaTixData?.let { it.copy(selectedBeneficiary = it.selectedBeneficiary.copy(documentNumber = value)) }
    }
}

fun Document.key() = id
fun Document.nameResId() = nameRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String) {
    TopAppBar(title = { Text(title) })
}

/**
 * The collector, then their ID document's type and number.
 */
@Composable
fun Content(state: LorraTraUiState) {
    // Below the top bar: the screen gives its content no padding.
    Column(Modifier.fillMaxWidth().padding(top = 64.dp).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.beneficiaryName, fontWeight = FontWeight.Bold)
        Text(state.householdInfo)
        // A null field model hides the whole dropdown.
        state.documentType?.let { field ->
            SimpleDropdown(label = field.title, options = field.items, placeholder = field.placeholder,
                selectedOption = field.selected.value, onOptionSelected = field.onItemSelected)
        }
        state.documentNumber?.let { field ->
            OutlinedTextField(field.value.value, field.onValueChange, Modifier.fillMaxWidth(), label = { Text(field.label) },
                isError = field.isError.value == true)
        }
    }
}
