package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.mvvm.launchLoading

internal fun UndoDistributionScreenViewModel.refreshData(barcode: String) {
    launchLoading {
        // Matching ignores case. No distributed item with the barcode gives null.
        val paymentInstrument = boxTabDao.getItemsByBoxTab(BoxTabEntity.DISTRIBUTED, null).singleOrNull { payment ->
            payment.barcode.equals(barcode, ignoreCase = true)
        }?.toPaymentInstrument()

        val distributions = distributionDao.getAll()

        // The distribution recorded on this device for the instrument, if any; more than one match
        // also gives null.
        val distribution = distributions.singleOrNull {
            it.barcode.equals(paymentInstrument?.barcode, ignoreCase = true)
        }?.let { record ->
            val beneficiary = beneficiariesRepository.getBeneficiaries().firstOrNull { it.id == record.beneficiaryId }
            UndoDistributionState.Distribution(record.beneficiaryId, beneficiary?.name, beneficiary?.idNumber)
        }

        value = value
            .copy(paymentInstrument = paymentInstrument)
            .copy(distribution = distribution)
    }
}
