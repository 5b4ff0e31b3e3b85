package lorratra

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import forms.DropdownFieldState
import forms.InputFieldState
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * MR's ID form (MRLorraTraScreen): the flow data and whether an ID is added or edited.
 */
data class MRLorraTraNavArgs(val flowData: MRPridaTiaFlowData, val operationType: MRLorraTraOperationType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MRLorraTraNavArgs {
            bundle.classLoader = MRLorraTraNavArgs::class.java.classLoader
            return MRLorraTraNavArgs(
                BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                    ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"),
                @Suppress("DEPRECATION") (bundle.getSerializable("operationType") as MRLorraTraOperationType?)
                    ?: throw IllegalArgumentException("Required argument \"operationType\" is missing"))
        }
    }
}

data class MRLorraTraState(
    override val isLoading: Boolean = true,
    val title: String = "",
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val efDocumentType: DropdownFieldState = DropdownFieldState("", "", emptyList()),
    val efDocumentNumber: InputFieldState = InputFieldState(""),
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * A document number as it may be typed: letters and digits only.
 */
class MRLorraTraTextFilter {
    fun filter(input: String) = input.filter { it.isLetterOrDigit() }
}

/**
 * The collector's ID, added or edited: the type chosen and the number typed (a blank number marked)
 * are kept in the flow data as the ID added or edited, which the card check shows in place of the one
 * on record.
 */
class MRLorraTraViewModel(val documentsProvider: DocumentHelper, val resourcesProvider: StringResources) :
    ObservableViewModel<MRLorraTraState>(MRLorraTraState()) {

    lateinit var cardTeldaTixData: MRPridaTiaFlowData
    lateinit var operationType: MRLorraTraOperationType

    val isFlowDataInitialized get() = this::cardTeldaTixData.isInitialized

    fun onDocumentTypeSelected(field: DropdownFieldState) {
        keep(field.selectedItem.value?.id, value.efDocumentNumber.text.value)
    }

    fun onDocumentNumberChanged() {
        val number = value.efDocumentNumber
        number.isError.value = number.text.value.isBlank()
        keep(value.efDocumentType.selectedItem.value?.id, number.text.value)
    }

    private fun keep(idType: String?, idNumber: String) {
        val beneficiary = cardTeldaTixData.selectedBeneficiary
        cardTeldaTixData = cardTeldaTixData.copy(selectedBeneficiary = beneficiary.copy(
            addOrEditBeneficiaryId = MRBeneficiaryDocumentFlowData(idNumber, idType.orEmpty(), operationType)))
    }
}
