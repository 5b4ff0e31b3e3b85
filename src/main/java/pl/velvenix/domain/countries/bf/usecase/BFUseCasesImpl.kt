package pl.velvenix.domain.countries.bf.usecase

import app.callbacks.ResultCallback
import app.distribution.model2.DistributionEntity
import org.joda.time.DateTime
import pl.velvenix.data.countries.bf.BfDistributionRepository
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.network.countries.bf.models.BFBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.syncBeneficiaryPages
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Looks the ID number up among the beneficiaries the sync kept (the number compared uppercased).
 */
class GetBeneficiaryByIdNumberUseCaseImpl(private val repository: BfDistributionRepository) : GetBeneficiaryByIdNumberUseCase {
    override suspend fun invoke(idNumber: String): BeneficiaryByIdNumberResult {
        val found = repository.getAllBeneficiaries().filter { it.idNumber?.uppercase() == idNumber }
        return when (found.size) {
            0 -> BeneficiaryByIdNumberResult.NotFound
            1 -> BeneficiaryByIdNumberResult.Found(found.single())
            else -> BeneficiaryByIdNumberResult.Multiple(found)
        }
    }
}

/**
 * The beneficiaries of the household whose number was read (compared uppercased).
 */
class GetBeneficiariesByHouseholdUseCaseImpl(private val repository: BfDistributionRepository) : GetBeneficiariesByHouseholdUseCase {
    override suspend fun invoke(householdId: String) =
        repository.getAllBeneficiaries().filter { it.realHouseholdId.uppercase() == householdId }
}

/**
 * The household's card waiting for distribution; else whether its card was handed out already.
 */
class GetCardForDistributionUseCaseImpl(private val repository: BfDistributionRepository) : GetCardForDistributionUseCase {
    override suspend fun invoke(id: String): GetCardForDistributionUseCase.Result {
        repository.getHouseholdCards(id, BoxTabEntity.FOR_DISTRIBUTION).firstOrNull()?.let {
            return GetCardForDistributionUseCase.Result.Success(it)
        }
        return if (repository.getHouseholdCards(id, BoxTabEntity.DISTRIBUTED).isNotEmpty()) {
            GetCardForDistributionUseCase.Result.AlreadyDistributed
        } else {
            GetCardForDistributionUseCase.Result.NotFound
        }
    }
}

/**
 * Keeps the card handed to the beneficiary's household at the distribution site on the device, for
 * the next sync (BfSync) to send; false when the beneficiary is not the site's.
 */
class SaveCardDistributionLocallyUseCaseImpl(
    private val repository: BfDistributionRepository,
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
 * The upload of the cards handed out on the device; returns the server's readiness token.
 */
class BfSyncUseCase(private val repository: BfDistributionRepository, private val sessionReader: AuthSessionSource) {
    suspend operator fun invoke(): String? = repository.uploadDistributions(sessionReader.getItemType())
}

/**
 * Downloads the beneficiaries of the user's site page by page: everything on the first sync, the
 * changes since the last one after it, dropping the ones the server lists as removed.
 */
class BFSyncBeneficiariesUseCaseImpl(
    private val repository: BfDistributionRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) : BeneficiariesSync<BFBeneficiaryModel> {

    override suspend fun invoke() = syncBeneficiaryPages(sessionReader, logRelay, { repository.deleteAllBeneficiaries() }) { nextPage, lastSyncDate ->
        val page = repository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(),
            nextPage, lastSyncDate, sessionReader.getReadinessTokens())
        repository.saveBeneficiaries(page.beneficiaries)
        repository.deleteBeneficiaries(page.toRemove)
        page.nextPage to page.timestamp
    }
}
