package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import pl.velvenix.wfppit.mvvm.launchInBackground

internal fun UndoDistributionScreenViewModel.undoDistribution(barcode: String) {
    launchInBackground(this) {
        @Suppress("MagicNumber")
        try {
            // The current config flag decides which interactor performs the undo.
            if (settings.currentConfig().cardDistributionEnabled) {
                undoCardDistributionInteractor.execute(barcode)
            } else {
                undoDistributionInteractor.execute(barcode)
            }
            messageHelper.showMessage(2131951864)
        } catch (exception: Exception) {
            messageHelper.showMessage(2131952515)
        }
        // Runs after either message, so the screen closes whether the undo succeeded or failed.
        navigator.goBack()
    }
}
