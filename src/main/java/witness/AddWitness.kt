package witness

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import survey.SurveyPageItem
import androidx.compose.runtime.mutableStateOf

/**
 * The witness form's pages, one a witness.
 */
data class AddWitnessState(val items: List<SurveyPageItem> = emptyList())

/**
 * Haiti's ZINLI witness form: a page for each witness the flow holds (filled with what they gave),
 * or one empty page.
 */
class AddWitnessViewModel(val documentSource: DocumentHelper, val resources: StringResources) : BaseViewModel() {
    var cardTeldaTixData: HTZINLIPridaTiaFlowData? = null
    var state = AddWitnessState()

    fun createItem(index: Int, documents: List<DropdownItem>, witness: HTZINLIWitnessFlowData?) = SurveyPageItem(
        resources.getFormattedString(R.string.witness_number, index + 1), documents,
        mutableStateOf(witness?.let { documents.firstOrNull { document -> document.id == it.idType } }),
        mutableStateOf(witness?.idNumber.orEmpty()), mutableStateOf(witness?.firstName.orEmpty()),
        mutableStateOf(witness?.lastName.orEmpty()))
}
