package verification

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.DocumentNumberField
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.MRDocumentVerificationError
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.ValidateDocumentNumberError
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.ValidationResult

/**
 * MR's document check (MRDocumentVerificationScreen): the flow data the screen before hands on.
 */
data class MRDocumentVerificationArgs(val flowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MRDocumentVerificationArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

/**
 * The document number field and the label it is shown under.
 */
class DocumentNumberWidget(val documentNumber: DocumentNumberField, val documentNumberLabel: String)

data class MRDocumentVerificationState(
    override val isLoading: Boolean = true,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val errorMessageType: MRDocumentVerificationError? = null,
    val textFieldWidget: DocumentNumberWidget? = null,
    val supportSettings: Int = R.string.mr_please_enter_correct_document_number,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The collector's document number typed is checked against the one their record holds: a number
 * that differs is marked as not theirs.
 */
class MRDocumentVerificationViewModel : ObservableViewModel<MRDocumentVerificationState>(MRDocumentVerificationState()) {
    private lateinit var data: MRPridaTiaFlowData

    /**
     * Set by the screen; the number field is shown, under the type of document the record holds.
     */
    var flowData: MRPridaTiaFlowData
        get() = data
        set(flowData) {
            data = flowData
            value = value.copy(textFieldWidget = DocumentNumberWidget(DocumentNumberField(), flowData.selectedBeneficiary.idType.orEmpty()))
        }

    fun validate(validationResult: ValidationResult) {
        val expected = flowData.selectedBeneficiary.let { it.addOrEditBeneficiaryId?.idNumber ?: it.idNumber }
        value = value.copy(errorMessageType = when {
            !validationResult.isValid -> null
            validationResult.text.trim().equals(expected?.trim(), ignoreCase = true) -> null
            else -> ValidateDocumentNumberError.BeneficiaryNotMatch
        })
    }

    fun onRightMenuClicked(supportSettings: Int) {
        messageDisplayer.showStringRes(supportSettings)
    }
}
