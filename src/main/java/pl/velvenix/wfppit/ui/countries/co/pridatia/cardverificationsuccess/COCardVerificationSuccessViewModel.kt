/*
 * Records the card hand-over, then moves to the confirmation step with the same flow data. The
 * screen must set cardTeldaTixData before distribute runs.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.co.pridatia.interactors.COCardDistributionInteractor

/**
 * The card scanned is the collector's: Distribute keeps it as handed over and shows the confirmation.
 */
class COCardVerificationSuccessViewModel(
    private val interactor: COCardDistributionInteractor
) : ObservableViewModel<COCardVerificationSuccessState>(COCardVerificationSuccessState()) {

    /**
     * lateinit: reading it before the screen assigns it throws.
     */
    lateinit var cardTeldaTixData: COPridaTiaFlowData

    fun distribute() = launchLoadingSingular {
        // Navigation runs only after this insert returns. If the insert throws, the user stays on
        // this screen.
        interactor.distribute(cardTeldaTixData)
        navigator.navigate(R.id.showConfirmationScreen, bundleOf("coPridaTiaFlowData" to cardTeldaTixData))
    }
}
