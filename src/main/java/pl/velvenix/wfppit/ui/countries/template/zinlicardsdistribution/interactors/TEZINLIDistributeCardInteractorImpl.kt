/*
 * Records a card handed to a beneficiary by building a distribution item from the flow data and
 * session, then saving it and the beneficiary's document locally and bumping the device daily
 * counter. After that, it sends the item and syncs items and beneficiaries in a launched
 * coroutine. The session source supplies the user, site and item type, and it stores the returned
 * readiness token.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.interactors

import coroutines.CoroutinesScopes
import dalvalin.TEBeneficiary
import dalvalin.TEBeneficiaryDocument
import dalvalin.TEItem
import dalvalin.TEItemToDistribution
import dalvalin.TEWitness
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

class TEZINLIDistributeCardInteractorImpl internal constructor(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val saveBeneficiaryDocumentUseCase: SaveBeneficiaryDocumentUseCase,
    private val syncDistributionItemsUseCase: DistributionItemsSync<TEItem>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<TEBeneficiary>,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
) : TEZINLIDistributeCardInteractor {

    /**
     * Throws before any write if the card barcode, the current user or the enum mapping fails, so
     * such a failed call leaves nothing saved.
     */
    override suspend operator fun invoke(data: TEZINLIPridaTiaFlowData) {
        val card = data.card
        val beneficiary = data.beneficiary
        val cardBarcode = card?.barcode ?: throw Exception("Card barcode cannot be null")
        val beneficiaryId = beneficiary.id
        val householdId = beneficiary.householdId
        val userId = getCurrentUser(sessionReader)!!.id
        // Distribution time is the device's current time when the item is built, as an ISO
        // date-time string.
        val date = DateTime().formatIsoDateTime()
        val item = TEItemToDistribution(
            id = null,
            barcode = cardBarcode,
            beneficiaryId = beneficiaryId,
            householdId = householdId,
            witnesses = data.witnesses.map { TEWitness(it.documentNumber, it.documentType, it.firstName, it.lastName) },
            userId = userId,
            date = date,
            distributionSiteId = sessionReader.getSiteId(),
            beneficiaryDocument = beneficiary.document?.let {
                // Maps the operation type between the two enums by constant name, so valueOf
                // throws if no constant has the same name.
                TEBeneficiaryDocument(
                    it.number,
                    it.type,
                    BeneficiaryDocumentOperationType.valueOf(it.operationType.name)
                )
            },
        )
        // Runs before the local save, so the forced sync is already requested if a later step
        // throws.
        setForceSyncWorker()
        val distributedItem = saveCardDistributionLocallyUseCase(item)
        beneficiary.document?.let {
            // The ID added or edited in the flow becomes the beneficiary's ID on record.
            saveBeneficiaryDocumentUseCase(beneficiaryId, it.number, it.type)
        }
        // Uses the barcode and date returned by the local save, not the values built above.
        incrementDeviceDailyCounterUseCase(distributedItem.barcode, distributedItem.date, sessionReader.getItemType(), sessionReader.getSiteId())
        // Launched in the shared scope, so invoke returns after the local steps without waiting
        // for the send or the syncs.
        coroutinesScopes.scope().launch {
            // The server's readiness token goes with the next downloads, so they include this one.
            sessionReader.addReadinessToken(sendCardDistributionUseCase(distributedItem, sessionReader.getItemType()))
            // Syncs start only after the send returns and its token is stored, items first and
            // then beneficiaries.
            syncDistributionItemsUseCase()
            syncBeneficiariesUseCase()
        }
    }
}
