package pl.velvenix.domain.countries.mz.usecase

import pl.velvenix.database.dao.BeneficiaryDao

/**
 * The ID document added or edited for a beneficiary during the distribution becomes their document
 * on record on this device (where the device holds them).
 */
class MZSaveBeneficiaryDocumentUseCase(private val beneficiaryDao: BeneficiaryDao) {
    suspend operator fun invoke(beneficiaryId: String, documentNumber: String, documentType: String) {
        beneficiaryDao.getAllBeneficiaries().map { it.beneficiary }.filter { it.id == beneficiaryId }.forEach {
            beneficiaryDao.insertBeneficiary(it.copy(idNumber = documentNumber, idType = documentType))
        }
    }
}
