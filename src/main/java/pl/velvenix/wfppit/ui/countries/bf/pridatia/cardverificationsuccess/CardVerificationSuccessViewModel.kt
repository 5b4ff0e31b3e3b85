/*
 * Backs the card-check success screen. On the distribute tap it runs the interactor with the
 * shared flow data, then navigates to the confirmation screen with the same data.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.BFPridaTiaInteractor as DistributeCardInteractor

class CardVerificationSuccessViewModel(private val distributeCardInteractor: DistributeCardInteractor) :
    ObservableViewModel<BFCardVerificationSuccessViewState>(BFCardVerificationSuccessViewState()) {

    /**
     * Must be assigned before onDistributeClick runs, or reading it throws.
     */
    lateinit var flowData: BFPridaTiaFlowData

    /**
     * Hands the card out (kept on the device for the next sync) and opens the confirmation.
     */
    fun onDistributeClick() = launchLoadingSingular {
        // Navigation comes after execute, so the confirmation screen is not opened if execute
        // throws.
        distributeCardInteractor.execute(flowData)
        navigator.navigate(CardVerificationSuccessDirections.ShowConfirmationScreen(flowData))
    }

}
