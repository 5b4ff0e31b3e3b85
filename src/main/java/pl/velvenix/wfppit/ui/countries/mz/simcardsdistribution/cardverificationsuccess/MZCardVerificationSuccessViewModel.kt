package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mzconfirmation.MZConfirmationScreenArgs
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors.DistributeCardInteractor

/**
 * Distribute hands the card to who collects it, then the confirmation shows what was done.
 */
class MZCardVerificationSuccessViewModel(private val distributeCard: DistributeCardInteractor) : BaseViewModel() {
    lateinit var flowData: MZPridaTiaFlowData

    /** The distribution running; a tap while it runs starts no other. */
    private var distributeJob: Job? = null

    fun distribute() {
        if (distributeJob?.isActive == true) return
        distributeJob = viewModelScope.launch {
            distributeCard(flowData)
            navigator.navigate(R.id.showMZConfirmationScreen, MZConfirmationScreenArgs(flowData).toBundle())
        }
    }
}
