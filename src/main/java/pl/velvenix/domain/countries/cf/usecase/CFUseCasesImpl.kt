package pl.velvenix.domain.countries.cf.usecase

import app.callbacks.ResultCallback
import app.distribution.model2.DistributionEntity
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.data.countries.cf.CfRepository
import pl.velvenix.network.countries.cf.models.CFBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.syncBeneficiaryPages
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Looks the ID number up among the beneficiaries the sync kept (the number compared uppercased).
 */
class GetBeneficiaryByIdNumberUseCaseImpl(private val repository: CfRepository) : GetBeneficiaryByIdNumberUseCase {
    override suspend fun execute(idNumber: String): BeneficiaryLookupResult {
        val found = repository.getAllBeneficiaries().filter { it.idNumber?.uppercase() == idNumber }
        return when (found.size) {
            0 -> BeneficiaryLookupResult.NotFound
            1 -> BeneficiaryLookupResult.Found(found.single())
            else -> BeneficiaryLookupResult.Multiple(found)
        }
    }
}

/**
 * The beneficiaries of the household whose number was read (compared uppercased).
 */
class GetBeneficiariesByHouseholdUseCaseImpl(private val repository: CfRepository) : GetBeneficiariesByHouseholdUseCase {
    override suspend fun invoke(householdId: String): List<Beneficiary> =
        repository.getAllBeneficiaries().filter { it.realHouseholdId.uppercase() == householdId }
}

/**
 * Keeps the card handed to the beneficiary's household at the distribution site on the device, for
 * the next sync (CFSyncProcessorImpl) to send; false when the beneficiary is not the site's.
 */
class SaveCardDistributionLocallyUseCaseImpl(
    private val repository: CfRepository,
    private val sessionReader: AuthSessionSource,
) : SaveCardDistributionLocallyUseCase {
    override suspend fun invoke(beneficiaryId: String, cardNumber: String, distributionId: String): Boolean {
        val beneficiary = repository.getAllBeneficiaries().find { it.id == beneficiaryId } ?: return false
        repository.saveDistribution(DistributionEntity(null, cardNumber, beneficiaryId, beneficiary.householdId,
            DateTime().formatIsoDateTime(), getCurrentUser(sessionReader)!!.id, distributionId))
        return true
    }
}

/**
 * The upload of the card distributions recorded on the device (the DI hands this
 * use case to the Central African Republic's processor); returns the server's readiness token.
 */
class CfSyncUseCase(private val repository: CfRepository) {
    suspend operator fun invoke(itemType: ItemType): String? = repository.uploadDistributions(itemType)
}

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync, the
 * changes since the last one after it, dropping the ones the server lists as removed.
 */
class CFSyncBeneficiariesUseCaseImpl(
    private val repository: CfRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : BeneficiariesSync<CFBeneficiaryModel> {

    override suspend fun invoke() = syncBeneficiaryPages(sessionReader, logRelay, { repository.deleteAllBeneficiaries() }) { nextPage, lastSyncDate ->
        val page = repository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(),
            nextPage, lastSyncDate, sessionReader.getReadinessTokens())
        repository.saveBeneficiaries(page.beneficiaries)
        repository.deleteBeneficiaries(page.toRemove)
        page.nextPage to page.timestamp
    }
}
