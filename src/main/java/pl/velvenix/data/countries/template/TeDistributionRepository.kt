/*
 * Stores each template-country card distribution as one whole record: the distribution, its
 * witnesses and the optional collector document. It also reads those records back, uploads them
 * and removes them. The upload order is getDistributedCards, then sendCardDistribution, then
 * deleteDistributed with the same list. Sending alone deletes nothing, so rows remain until the
 * caller deletes them after the server answers. saveDistribution inserts with a null id and copies
 * the id the DAO returns into the result, and deleteDistributed relies on that id.
 */
package pl.velvenix.data.countries.template

import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import app.te.service.TeVerificationApi
import dalvalin.TEBeneficiaryDocument
import dalvalin.TEItemToDistribution
import dalvalin.TEWitness
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.template.models.TEBeneficiaryDataModel
import pl.velvenix.network.countries.template.models.TEDistributableRequestsModel
import pl.velvenix.network.countries.template.models.TEItemsToDistributionModel
import pl.velvenix.network.countries.template.models.TEWitnessModel
import repositories.DistributionRepository

/**
 * The template countries' card distributions recorded on the device, with their witnesses and the
 * collector's document, and their upload.
 */
class TeDistributionRepository(
    private val api: TeVerificationApi,
    private val distributionDao: DistributionDao,
) : DistributionRepository {

    /**
     * Returns the distribution as stored, with its new id.
     */
    suspend fun saveDistribution(item: TEItemToDistribution): TEItemToDistribution = item.copy(id = distributionDao.insertWholeDistribution(
        WholeDistributionEntity(
            DistributionEntity(null, item.barcode, item.beneficiaryId, item.householdId, item.date, item.userId, item.distributionSiteId),
            item.witnesses.map { WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName) },
            item.beneficiaryDocument?.let {
                // The operation type moves from the domain enum to the entity enum by constant
                // name, so a name missing there throws. The document's own id is null on insert.
                BeneficiaryDocument2(null, it.idNumber, it.idType, BeneficiaryDocumentOperationTypeEntity.valueOf(it.operationType.name), null)
            },
        )))

    /**
     * A distribution with no stored witnesses gets an empty list, and one with no document gets a
     * null document.
     */
    override suspend fun getDistributedCards(): List<TEItemToDistribution> = distributionDao.getAllWhole().map { (distribution, witnesses, document) ->
        TEItemToDistribution(distribution.id, distribution.barcode, distribution.beneficiaryId, distribution.householdId,
            witnesses.orEmpty().map { TEWitness(it.idNumber, it.idType, it.firstName, it.lastName) }, distribution.userId,
            distribution.date, distribution.distributionSiteId,
            document?.let { TEBeneficiaryDocument(it.idNumber, it.idType, BeneficiaryDocumentOperationType.valueOf(it.operationType.name)) })
    }

    /**
     * Returns the server's readiness token for the upload.
     */
    override suspend fun sendCardDistribution(items: List<TEItemToDistribution>, type: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(type.name), TEDistributableRequestsModel(items.map {
            // Without a recorded document, the document number and type are sent as null, while
            // beneficiaryId is always sent.
            TEItemsToDistributionModel(it.barcode, TEBeneficiaryDataModel(it.beneficiaryId, it.beneficiaryDocument?.idNumber, it.beneficiaryDocument?.idType), it.householdId,
                it.witnesses.map { witness -> TEWitnessModel(witness.idNumber, witness.idType, witness.firstName, witness.lastName) },
                it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    /**
     * Items that were never saved have no id and are skipped, so only stored rows are deleted.
     */
    override suspend fun deleteDistributed(items: List<TEItemToDistribution>) =
        distributionDao.deleteDistributions(items.mapNotNull { it.id })
}
