package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors.GTCardDistributionInteractor

/**
 * The card found for the collector: distributing it keeps the distribution on the device and
 * shows the confirmation.
 */
class RalmeNoSuccessViewModel(
    private val interactor: GTCardDistributionInteractor,
) : ObservableViewModel<RalmeNoSuccessViewState>(RalmeNoSuccessViewState()) {

    lateinit var flowData: GTPridaTiaFlowData

    fun onDistributeClicked() = launchLoadingSingular {
        interactor.distribute(flowData)
        navigator.navigate(R.id.showConfirmationScreen, bundleOf("gtPridaTiaFlowData" to flowData))
    }
}
