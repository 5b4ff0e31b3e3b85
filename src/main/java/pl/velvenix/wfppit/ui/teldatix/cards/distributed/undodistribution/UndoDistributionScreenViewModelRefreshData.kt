package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import pl.velvenix.wfppit.mvvm.launchInBackground

internal fun UndoDistributionScreenViewModel.refreshData(barcode: String) {
    launchInBackground(this) {
        val paymentInstruments = paymentInstrumentsInteractor.execute(true)

        // Matching ignores case. No match, or more than one match, gives null.
        val paymentInstrument = paymentInstruments.singleOrNull { payment ->
            payment.barcode.equals(barcode, ignoreCase = true)
        }

        val distributions = distributionInteractors.repository.getDistributions()

        val distribution = distributions.singleOrNull {
            // With no instrument this compares against null, so only a null beneficiaryId matches.
            // More than one match also gives null.
            it.beneficiaryId.equals(paymentInstrument?.beneficiaryId, ignoreCase = true)
        }

        updateState(
            (currentState() as UndoDistributionState)
                .copy(paymentInstrument = paymentInstrument)
                .copy(distribution = distribution)
            )
    }
}
