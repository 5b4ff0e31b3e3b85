package verification

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * Zimbabwe's card check (as ZWCardVerificationScreen reads it): who collects, their household,
 * the card's box and the ID (or witnesses) they were found by.
 */
data class ZwVerificationUiState(
    override val isLoading: Boolean = true,
    val beneficiaryNameUpper: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String = "",
    val witnesses: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

/**
 * The documents a record names by their keys, with the name shown for each.
 */
class ZWDocumentHelper {
    fun find(idType: String): DocumentLabel? = Document.entries.firstOrNull { it.name == idType }?.let { DocumentLabel(it.nameRes) }

    data class DocumentLabel(val labelRes: Int)
}

/**
 * The card check's next step is the scan of the card kept for the household.
 */
class ZWCardVerificationViewModel(
    val documentHelper: ZWDocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<ZwVerificationUiState>(ZwVerificationUiState()) {

    lateinit var cardTeldaTixData: ZWPridaTiaFlowData

    fun scanCard() = navigator.navigate(R.id.showCardScannerScreen,
        Bundle().apply { putParcelable("zimbabwePridaTiaFlowData", cardTeldaTixData) })
}

data class ZWCardVerificationFragmentArgs(val cardTeldaTixData: ZWPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWCardVerificationFragmentArgs {
            bundle.classLoader = ZWCardVerificationFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ZWCardVerificationFragmentArgs(requireNotNull(bundle.getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")) {
                "Required argument \"zimbabwePridaTiaFlowData\" is missing"
            })
        }
    }
}

/**
 * The other verification method's view model: the address its phone/fingerprint and PIN ways carry
 * on (nothing sets one).
 */
class ZWVerificationMethodViewModel : BaseViewModel() {
    private val address: String = ""

    fun getAddress(): String = address
}
