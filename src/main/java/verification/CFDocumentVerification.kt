package verification

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

/**
 * The Central African Republic's ID check: the collector the search by name picked, with their
 * household's card (cfPridaTiaFlowData).
 */
data class DocumentVerificationArgs(val flowData: CFPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentVerificationArgs {
            bundle.classLoader = CFPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return DocumentVerificationArgs(requireNotNull(bundle.getParcelable("cfPridaTiaFlowData")) {
                "Required argument \"cfPridaTiaFlowData\" is missing"
            })
        }
    }
}

data class DocumentVerificationState(
    override val isLoading: Boolean = true,
    val beneficiaryRole: String = "",
    val fullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The collector's ID document checked against their record: read by the document scanner (which
 * matches it to the collector), or its name and number typed from the label; a match goes on to the
 * household's card.
 */
class DocumentVerificationViewModel : ObservableViewModel<DocumentVerificationState>(DocumentVerificationState()) {
    lateinit var flowData: CFPridaTiaFlowData

    fun updateState(state: DocumentVerificationState) {
        value = state
    }

    fun goBack() = navigator.navigateBack()

    fun navigateToCardScanning() {
        navigator.navigate(R.id.showDocumentScannerScreen, bundleOf("cfPridaTiaFlowData" to flowData))
    }

    fun submitLabelInfo(name: String, idNo: String) {
        val beneficiary = flowData.selectedBeneficiary
        if (name.trim().equals(beneficiary.name, ignoreCase = true) && idNo.trim().equals(beneficiary.idNumber, ignoreCase = true)) {
            navigator.navigate(R.id.showCardVerificationScreen, bundleOf("cfPridaTiaFlowData" to flowData))
        } else {
            messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
        }
    }
}
