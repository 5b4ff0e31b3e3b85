package witness

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import survey.SurveyPageItem
import androidx.compose.runtime.mutableStateOf
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import form.FormSectionState
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRWitnessFlowData

/**
 * The witness form's pages, one a witness.
 */
data class AddWitnessState(val items: List<SurveyPageItem> = emptyList(), val witnesses: List<FormSectionState> = emptyList(),
                           val isLoading: Boolean = false)

/**
 * A flow's data that carries the witnesses of a collector without an ID (Haiti's ZINLI flow, MR's).
 */
interface WitnessesFlowData {
    val witnesses: List<Parcelable>
}

/**
 * MR's witness form (MRDravoDorScreen): the flow data its collector without an ID hands on.
 */
data class AddWitnessArgs(val flowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddWitnessArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

/**
 * A document type a witness form offers: its key and the label it shows.
 */
data class DocumentOption(val value: String, val labelRes: Int)

class WitnessDocumentProvider(private val documentSource: DocumentHelper) {
    fun getList() = documentSource.getDocuments().map { DocumentOption(it.id, it.nameRes) }
}

/**
 * The witness form of Haiti's ZINLI flow and of MR's: a page for each witness the flow holds (filled
 * with what they gave), or empty pages (one in Haiti's, two in MR's).
 */
class AddWitnessViewModel(val documentSource: DocumentHelper, val resources: StringResources) : BaseViewModel() {
    var cardTeldaTixData: WitnessesFlowData? = null
    private val stateHolder = mutableStateOf(AddWitnessState())
    var state: AddWitnessState
        get() = stateHolder.value
        @JvmName("assignState") set(value) { stateHolder.value = value }
    val documentProvider = WitnessDocumentProvider(documentSource)

    fun setState(state: AddWitnessState) {
        this.state = state
    }

    @Composable
    fun collectState(): State<AddWitnessState> = stateHolder

    fun genWitness(index: Int, documents: List<DropdownItem>, witness: Parcelable?) =
        createItem(index, documents, (witness as MRWitnessFlowData?)?.run { HTZINLIWitnessFlowData(idNumber, idType, firstName, lastName) })

    fun createItem(index: Int, documents: List<DropdownItem>, witness: HTZINLIWitnessFlowData?) = SurveyPageItem(
        resources.getFormattedString(R.string.witness_number, index + 1), documents,
        mutableStateOf(witness?.let { documents.firstOrNull { document -> document.id == it.idType } }),
        mutableStateOf(witness?.idNumber.orEmpty()), mutableStateOf(witness?.firstName.orEmpty()),
        mutableStateOf(witness?.lastName.orEmpty()))
}
