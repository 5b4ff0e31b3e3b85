package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess

import app.synonor.SynoNorScreenArgs
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.interactors.TEDistributeCardInteractor

/**
 * The scope card found for the collector whose ID matched: distributed once the photo is said to
 * match, then the confirmation.
 */
class TECardVerificationSuccessViewModel(
    private val distributeCardInteractor: TEDistributeCardInteractor,
) : ObservableViewModel<TECardVerificationSuccessViewState>(TECardVerificationSuccessViewState()) {

    lateinit var flowData: TEPridaTiaFlowData

    fun onPhotoMatchAnswered(matches: Boolean) {
        value = value.copy(distributeButtonEnabled = matches)
    }

    fun onDistributeClicked() {
        launchLoadingSingular {
            distributeCardInteractor(flowData)
            navigator.navigate(ShowConfirmationScreen(flowData))
        }
    }

    /**
     * The confirmation, with the flow data under the name SynoNorScreenArgs reads.
     */
    class ShowConfirmationScreen(flowData: TEPridaTiaFlowData) : NavDirections {
        override val actionId = R.id.showConfirmationScreen
        override val arguments = bundleOf("templatePridaTiaFlowData" to flowData)
    }
}
