/*
 * Records that a card was handed to a beneficiary. invoke builds a distribution item from the flow
 * data and saves it locally, then links the card id to the household, saves any beneficiary
 * document and bumps the device daily counter. After that it sends a mesh message and finally
 * starts the remote send in the background. Up to the mesh message, every step runs in order
 * inside the suspending call, so an exception at any step skips all later ones. The session source
 * supplies the current user, the site name and the item type to several steps, and the two
 * injected mappers turn witness and document flow data into stored types.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors

import datetime.DateTimeUtils
import app.sync2.DistributedItemSync
import dalvalin.TEBeneficiaryDocument
import dalvalin.TEWitness
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsWitnessFlowData
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.beneficiary
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.beneficiaryDocument
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.beneficiaryId
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.card
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.main.mesh.models.MeshActionType
import pl.velvenix.wfppit.main.mesh.models.MeshItemType
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import coroutines.CoroutinesScopes
import dalvalin.TEItemToDistribution

/**
 * Every collaborator is injected, including the two mapper functions, which only
 * toItemToDistribute uses.
 */
class TEGalroViaDistributeInteractorImpl(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val updateDistributedItemIdUseCase: DistributedItemSync,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val saveBeneficiaryDocumentUseCase: SaveBeneficiaryDocumentUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val beneficiaryDocumentMapper: (TESimcardsBeneficiaryDocumentFlowData) -> TEBeneficiaryDocument,
    private val witnessMapper: (TESimcardsWitnessFlowData) -> TEWitness,
    private val configuration: SessionConfig,
    private val meshProcessor: MeshProcessor,
    private val coroutinesScopes: CoroutinesScopes,
) : TEGalroViaDistributeInteractor {
    /**
     * Suspends until the mesh message has been processed, but returns without waiting for the
     * remote send it launches last.
     */
    override suspend fun invoke(data: TEGalroViaTeldaTixData) {
        // Save card distribution locally and update distributed_item_id
        val itemToDistribute = data.toItemToDistribute()

        // The force-sync worker is triggered before the item is built-in-store, ahead of any local
        // write.
        setForceSyncWorker()
        configuration.configuration

        // From here on, the returned saved item (not itemToDistribute) feeds both the counter and
        // the background send, so its barcode and date are the values those steps use.
        val saved = saveCardDistributionLocallyUseCase(itemToDistribute)

        // Update distributed item id of the household
        updateDistributedItemIdUseCase.syncItems(
            data.beneficiary.householdId,
            data.card?.id.orEmpty()
        )

        // The document is optional: when it is null, no document row is saved. It was already
        // mapped into the saved item by toItemToDistribute either way.
        val beneficiaryDocument = data.beneficiary.beneficiaryDocument
        if (beneficiaryDocument != null) {
            saveBeneficiaryDocumentUseCase(
                id = data.beneficiary.beneficiaryId,
                number = beneficiaryDocument.idNumber,
                documentType = beneficiaryDocument.idType,
            )
        }
        // Counts one distribution for the saved barcode and date, tagged with the session's item
        // type and site name. It runs after all local saves, so a failure in any earlier step
        // leaves the counter unchanged.
        incrementDeviceDailyCounterUseCase(
            saved.barcode,
            date = saved.date,
            itemType = sessionReader.getItemType(),
            distributionSiteName = sessionReader.name,
        )

        // Send via MeshProcessor for mesh networking
        val cardId = data.card?.id
            ?: throw Exception("Card ID cannot be null")
        // cardId is checked only after the local saves. toItemToDistribute already required a
        // non-null card with a barcode, but the id may still be null. For example, a card with
        // barcode set and id null gets an empty id synced to the household, and then this check
        // throws.
        val meshMessage = MeshMessage(
            itemId = cardId,
            itemType = MeshItemType.SIMCARD.name,
            actionType = MeshActionType.DISTRIBUTE.name,
            targetRequirementId = data.beneficiary.beneficiaryId,
        )
        // The card id is the mesh item id and the beneficiary id is the target, sent as a SIMCARD
        // DISTRIBUTE action.
        meshProcessor.process(meshMessage)

        // Remote send runs in the background
        coroutinesScopes.scope().launch {
            // Runs in the scope from coroutinesScopes, so an exception from the send surfaces
            // there and not in invoke's caller. The send's result is handed to addReadinessToken,
            // and the item type is read from the session again at that time.
            sessionReader.addReadinessToken(
                sendCardDistributionUseCase(saved, sessionReader.getItemType()))

        }
    }

    /**
     * Throws if the card or its barcode is null. That happens before anything is saved or synced.
     */
    private fun TEGalroViaTeldaTixData.toItemToDistribute(): TEItemToDistribution {
        val barcode = card?.barcode
            ?: throw Exception("TESimcardsTeldaTixData.toItemToDistribute() cardToDistribution can not be null")
        val beneficiaryId = beneficiary.beneficiaryId
        val houseHoldId = beneficiary.householdId
        // Maps every witness through witnessMapper in list order; an empty list gives an empty
        // list.
        val witnesses = witnesses.map {
            witnessMapper(it)
        }
        // The !! throws a NullPointerException when the session has no current user, which also
        // stops invoke before any local save.
        val distributedById = getCurrentUser(sessionReader)!!.id
        // The date is taken when the item is built, and invoke later counts by the date on the
        // saved item.
        val dateTime = DateTimeUtils.formatNow()
        // The session name serves as the site id here and as distributionSiteName in the daily
        // counter, so both refer to the same site.
        val distributionSiteId = sessionReader.name
        val beneficiaryDocument = beneficiary.beneficiaryDocument?.let { beneficiaryDocumentMapper(it) }
        // id stays null because the item is new; the returned saved item is what invoke uses
        // afterwards.
        return TEItemToDistribution(
            id = null,
            barcode = barcode,
            beneficiaryId = beneficiaryId,
            householdId = houseHoldId,
            witnesses = witnesses,
            userId = distributedById,
            date = dateTime,
            distributionSiteId = distributionSiteId,
            beneficiaryDocument = beneficiaryDocument
        )
    }
}
