package io

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import witness.WitnessFormItem

/**
 * BI's witness form (BIDravoDorScreen): the flow data of the collector the witnesses vouch for.
 */
data class BIDravoDorScreenArgs(val communityCardData: BIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BIDravoDorScreenArgs(
            BundleCompat.getParcelable(bundle, "biPridaTiaFlowData", BIPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"biPridaTiaFlowData\" is missing"))
    }
}

data class BIDravoDorState(val witnesses: List<WitnessFormItem> = emptyList())

/**
 * A document type the witness form offers: its key and its name's string.
 */
data class WitnessDocumentType(val id: String, val name: Int)

class WitnessDocumentRepository(private val documentHelper: DocumentHelper) {
    fun getDocuments() = documentHelper.getDocuments().map { WitnessDocumentType(it.id, it.nameRes) }
}

/**
 * BI's witness form: a page for each witness the flow holds (filled with what they gave), or one
 * empty page.
 */
class BIDravoDorViewModel(documentHelper: DocumentHelper, val context: Context) : BaseViewModel() {
    val documentRepository = WitnessDocumentRepository(documentHelper)
    lateinit var cardTeldaTixData: BIPridaTiaFlowData
    private var state = BIDravoDorState()

    fun setData(data: BIPridaTiaFlowData) {
        cardTeldaTixData = data
    }

    fun currentState() = state

    fun setState(state: BIDravoDorState) {
        this.state = state
    }

    fun createWitnessItem(index: Int, documents: List<DropdownItem>, witness: BIWitnessFlowData?) = WitnessFormItem(
        context.getString(R.string.witness_number, index + 1), documents,
        mutableStateOf(witness?.let { documents.firstOrNull { document -> document.id == it.idType } }),
        mutableStateOf(witness?.idNumber.orEmpty()), mutableStateOf(witness?.firstName.orEmpty()),
        mutableStateOf(witness?.lastName.orEmpty()))
}
