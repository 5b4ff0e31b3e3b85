package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.EvriTraInteractor

/**
 * The photo on the holder's ID document compared with the holder: the site, the document and what
 * the verifier decided; the result sent through the interactor.
 */
class EvriTraDocumentPhotoMatchViewModel(
    val distributionSiteNameProvider: DistributionSiteNameProvider,
    val context: Context,
    val sendDataInteractor: EvriTraInteractor,
) : ObservableViewModel<EvriTraDocumentPhotoMatchState>(EvriTraDocumentPhotoMatchState()) {

    lateinit var verificationFlowData: EvriTraFlowData
}

/**
 * isPhotoMatched follows the verifier's choice on the screen (photoMatched, kept by every copy).
 */
data class EvriTraDocumentPhotoMatchState(
    override val isLoading: Boolean = false,
    val showNavigate: Boolean = false,
    val distributionSite: String? = null,
    val documentNumber: String? = null,
    val cardOwner: String? = null,
    val isExitDialogVisible: Boolean = false,
    val photoMatched: MutableState<Boolean> = mutableStateOf(false),
) : Loadable {
    val isPhotoMatched: Boolean get() = photoMatched.value

    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
