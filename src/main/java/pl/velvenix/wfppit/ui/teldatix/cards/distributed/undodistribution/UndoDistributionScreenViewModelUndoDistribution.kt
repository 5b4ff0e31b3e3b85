/*
 * Undoes the distribution for a barcode through one of two interactors, chosen by whether card
 * distribution is enabled. It reports the outcome as a message and then navigates back in both
 * cases.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import pl.velvenix.wfppit.mvvm.launchLoading
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

internal fun UndoDistributionScreenViewModel.undoDistribution(barcode: String) {
    launchLoading {
        try {
            if (settings.configuration.distributeCard.isEnabled) {
                undoCardDistributionInteractor.execute(barcode)
            } else {
                undoDistributionInteractor.execute(barcode)
            }
            messageDisplayer.showStringRes(R.string.distribution_undone)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            messageDisplayer.showStringRes(R.string.distribution_could_not_be_undone)
        }
        navigator.navigateBack()
    }
}
