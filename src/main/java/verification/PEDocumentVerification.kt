package verification

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

/**
 * Peru's ID check: the flow data the search by name hands on.
 */
data class PEDocumentVerificationArgs(val flowData: PEPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PEDocumentVerificationArgs {
            bundle.setClassLoader(PEDocumentVerificationArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return PEDocumentVerificationArgs(bundle.getParcelable("pePridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"pePridaTiaFlowData\" is missing"))
        }
    }
}

data class PEDocumentVerificationViewState(
    override val isLoading: Boolean = true,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The collector picked by name, whose ID document on record is read to check it (the document
 * scanner compares it and goes on to the card), or whose ID is added on the ID form.
 */
class PEDocumentVerificationViewModel : ObservableViewModel<PEDocumentVerificationViewState>(PEDocumentVerificationViewState()) {
    lateinit var flowData: PEPridaTiaFlowData

    fun onScanDocument() {
        navigator.navigate(R.id.showDocumentScannerScreen, bundleOf("pePridaTiaFlowData" to flowData))
    }

    /**
     * The ID on record is cleared and the collector's ID added on the ID form.
     */
    fun onAddId() {
        flowData = flowData.copy(beneficiary = flowData.beneficiary.copy(documentNumber = null))
        navigator.navigate(R.id.showLorraTraScreen, bundleOf("pePridaTiaFlowData" to flowData, "operationType" to PELorraTraOperationType.ADD))
    }

    fun goBack() = navigator.goBack()
}
