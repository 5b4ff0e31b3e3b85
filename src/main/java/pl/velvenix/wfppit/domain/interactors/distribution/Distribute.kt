package pl.velvenix.wfppit.domain.interactors.distribution

import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import java.time.LocalDate
import org.joda.time.DateTime
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Gives an instrument to a beneficiary: the distribution (with its witnesses) is kept on the device
 * until the next sync uploads it, and today's count of the site grows by one.
 */
class Distribute(
    private val distributionDao: DistributionDao,
    private val incrementDeviceDailyCounter: IncrementDeviceDailyCounterUseCase,
    private val sessionReader: AuthSessionSource,
) {
    /**
     * The beneficiary is the one given, else the one selected; their household is the instrument's,
     * else the beneficiary's first. An instrument already given out on this device is refused.
     */
    suspend fun execute(
        paymentInstrument: PaymentInstrument,
        idNumber: String?,
        beneficiaryId: String?,
        beneficiary: Beneficiary?,
        scannedCode: String?,
        documentType: String?,
        witnesses: List<Witness>?,
        beneficiaryDocument: PersonalDocument?,
        selectedBeneficiary: Beneficiary?,
        sendDocumentType: Boolean?,
    ) {
        if (distributionDao.getAll().any { it.barcode == paymentInstrument.barcode }) {
            throw UseCaseException(R.string.card_already_distributed, "Already distributed")
        }
        val recipient = beneficiary ?: selectedBeneficiary
        val householdId = paymentInstrument.householdId ?: recipient?.householdMemberships?.firstOrNull()?.householdId
        val siteId = sessionReader.getSiteId()
        distributionDao.insertWholeDistribution(WholeDistributionEntity(
            DistributionEntity(null, paymentInstrument.barcode, beneficiaryId ?: recipient?.id.orEmpty(), householdId.orEmpty(),
                DateTime().toString(), getCurrentUser(sessionReader)?.id.orEmpty(), siteId),
            witnesses?.map { WitnessEntity(it.documentNumber, it.documentType, it.firstName, it.lastName) }, null))
        incrementDeviceDailyCounter(paymentInstrument.barcode, LocalDate.now().toString(), sessionReader.getItemType(), siteId)
    }
}
