package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.interactors

import pl.velvenix.data.countries.td.TdRepository
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

/**
 * Hands the beneficiary the SIM cards waiting at the site for their household: each is recorded as
 * distributed (sent at the next sync) and the household's beneficiaries as having received one.
 */
class DistributeInteractor(
    private val distribute: Distribute,
    private val boxTabDao: BoxTabDao,
    private val repository: TdRepository,
) {
    suspend fun distribute(data: TDSimcardsTeldaTixData) {
        val beneficiary = data.beneficiary
        val cards = boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null)
            .filter { it.subType == ItemSubTypeEntity.SIMCARD && it.householdId == beneficiary.householdId }
        for (card in cards) {
            distribute.execute(card.toPaymentInstrument(), beneficiary.documentNumber, beneficiary.beneficiaryId, null, card.barcode,
                beneficiary.documentType, null, null, null, false)
            repository.setDistributedItem(beneficiary.householdId, card.id)
        }
    }
}
