package verification

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import app.injection3.DocumentVerificationState
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * Burkina Faso's ID check (BFDocumentVerificationScreen): the flow data the household scanner or the
 * name search hands on.
 */
data class BFDocumentVerificationArgs(val data: BFPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BFDocumentVerificationArgs(
            BundleCompat.getParcelable(bundle, "bfPridaTiaFlowData", BFPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"bfPridaTiaFlowData\" is missing"))
    }
}

/**
 * The ID document the collector shows is checked against their record: read by the document scanner
 * (which compares it), or seen to match, which goes on to the household's card; or an ID is added.
 */
class BFDocumentVerificationViewModel : BaseViewModel() {

    lateinit var data: BFPridaTiaFlowData

    private val states = MutableStateFlow(DocumentVerificationState())

    var value: DocumentVerificationState
        get() = states.value
        set(state) { states.value = state }

    /**
     * The state as the screen draws it, with the ID document of the collector's record.
     */
    @Composable
    fun state(): DocumentVerificationState = states.collectAsState().value.copy(
        documentType = data.selectedBeneficiary.idType.orEmpty(), documentNumber = data.selectedBeneficiary.idNumber.orEmpty())

    fun onGoBackClick() = navigator.goBack()

    fun openDocumentScanner() = navigator.navigate(R.id.showDocumentScannerScreen, bundleOf("bfPridaTiaFlowData" to data))

    fun openFlowCompletedSuccess() = navigator.navigate(R.id.showCardVerificationScreen, bundleOf("bfPridaTiaFlowData" to data))

    /**
     * Add ID (written out from the R8 click hub's case for this screen): the ID on record is cleared
     * first, so the ID form starts with none.
     */
    fun openLorraTra() {
        data = data.copy(selectedBeneficiary = data.selectedBeneficiary.copy(idNumber = null, idType = null))
        navigator.navigate(R.id.showLorraTraScreen, bundleOf("bfPridaTiaFlowData" to data, "operationType" to BFLorraTraOperationType.ADD))
    }
}
