package documentverification

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * The collector shows the ID document the household's record names; once it matches, the card is
 * checked.
 */
class DocumentVerificationViewModel : ObservableViewModel<DocumentVerificationState>(DocumentVerificationState()) {

    lateinit var flowData: MGPridaTiaFlowData

    fun onDocumentVerified() {
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("madagascarPridaTiaFlowData" to flowData))
    }
}
