package lostinstruments

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The instruments given out to the household of the person with this ID, which may be reported
 * lost, with the ID as it is kept for them.
 */
class GetLostPIs(private val beneficiariesRepository: BeneficiariesRepository, private val boxTabDao: BoxTabDao) {
    data class Response(val idNumber: String?, val paymentInstruments: List<PaymentInstrument>)

    suspend operator fun invoke(personalId: String): Response {
        val beneficiary = beneficiariesRepository.getBeneficiaries().firstOrNull { it.idNumber.equals(personalId, ignoreCase = true) }
        val households = beneficiary?.householdMemberships?.map { it.householdId }.orEmpty()
        val instruments = boxTabDao.getItemsByBoxTab(BoxTabEntity.DISTRIBUTED, null)
            .filter { item -> households.any { it.equals(item.householdId, ignoreCase = true) } }
            .map { it.toPaymentInstrument() }
        return Response(beneficiary?.idNumber, instruments)
    }
}
