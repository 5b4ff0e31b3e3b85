/*
 * Cancels the distribution of one item, chosen by its barcode. invoke loads today's distributed
 * items and the items still waiting for distribution, picks the single barcode match and forces a
 * sync. It then hands over to completeCountrySpecificCancelDistribution. That method saves a
 * CanceledDistribution, lowers the device daily counter, updates the beneficiary's items, sends
 * the cancel and then a mesh message. The value the send returns is stored as a readiness token on
 * the session source.
 */
package pl.velvenix.wfppit.domain.pit2.carddistribution.interactors

import app.distribution.model.CanceledDistribution
import app.distribution.model.DistributionItem
import app.enums.CodifiedEnumLookup
import app.dispatch2.DispatchHolder
import app.sync2.DistributedItemSync
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.mesh.mapping.ItemSubTypeMapper
import messaging.MeshMessageSender
import org.slf4j.LoggerFactory
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import pl.velvenix.domain.common.distribution.usecases.DecrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.distribution.usecases.SaveCancelCardDistributionUseCase
import pl.velvenix.domain.common.distribution.usecases.SendCancelCardDistributionUseCase
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.main.mesh.models.MeshActionType
import pl.velvenix.wfppit.main.mesh.models.MeshItemType
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import remote.api.DistributionApi
import scopes.CoroutinesScopes
import app.support.TinkParametersParser

class CancelCardDistributionInteractorImpl(
    private val saveCancelCardDistributionUseCase: SaveCancelCardDistributionUseCase,
    private val sendCancelCardDistributionUseCase: SendCancelCardDistributionUseCase,
    private val decrementDeviceDailyCounterUseCase: DecrementDeviceDailyCounterUseCase,
    private val updateDistributedItemIdUseCase: DistributedItemSync,
    private val getHouseholdByDistributedItemIdUseCase: DispatchHolder,
    private val itemsRepository: DistributionApi,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
    private val meshMessageSender: MeshMessageSender,
    private val itemSubTypeToMeshItemTypeMapper: ItemSubTypeMapper,
) : CancelCardDistributionInteractor {

    private val logger = LoggerFactory.getLogger(CancelCardDistributionInteractorImpl::class.java)

    override suspend fun invoke(
        barcode: String,
    ) {
        // Distributed items are limited to a period that starts today in UTC; Joda's
        // LocalDate.toString gives it as yyyy-MM-dd.
        val distributed = itemsRepository.getItems(
            dataDistributionBoxTab = DistributionBoxTab.from(DistributionBoxTab.DISTRIBUTED),
            periodStartDate = LocalDate.now(DateTimeZone.UTC).toString(),
        )

        // Items still waiting for distribution are loaded with no period start.
        val fordistribution = itemsRepository.getItems(
            dataDistributionBoxTab = DistributionBoxTab.from(DistributionBoxTab.FOR_DISTRIBUTION),
            periodStartDate = null,
        )
        // Only an unambiguous match is taken; several matching items count as none.
        val piToUndistribute: DistributionItem? = (distributed + fordistribution).singleOrNull { it.barcode.equals(barcode, ignoreCase = true) }

        // If no item matches, or more than one does, the call ends with an exception before any
        // sync, save or send takes place.
        if (piToUndistribute == null) {
            logger.error("PI to undistribute was null")
            throw Exception("PI to undistribute was null")
        }
        setForceSyncWorker()

        setForceSyncWorker()

        // The result is the value returned by the send use case and may be null.
        val result = completeCountrySpecificCancelDistribution(piToUndistribute)
        sessionReader.addReadinessToken(result)
    }

    private suspend fun completeCountrySpecificCancelDistribution(piToUndistribute: DistributionItem): String? {
        var result: String? = null
        // If there is no current user, this line throws NullPointerException before anything is
        // saved.
        val currentUser = getCurrentUser(sessionReader)!!

        // id is null for the new record. The barcode comes from the matched item, so the letter
        // case of the caller's barcode is not kept; for example, input "ab12" matching item "AB12"
        // records "AB12".
        val canceledDistribution = CanceledDistribution(
            id = null,
            barcode = piToUndistribute.barcode,
            userId = currentUser.id,
            date = TinkParametersParser.formatNow(),
            distributionSiteId = sessionReader.getSiteId(),
        )

        sessionReader.getItemType()

        // The returned record, not the one passed in, supplies the barcode for the counter and is
        // the one sent below.
        val saved = saveCancelCardDistributionUseCase.invoke(
            canceledDistribution
        )
        // The counter is lowered for a one-element list that holds the saved barcode.
        decrementDeviceDailyCounterUseCase.invoke(listOf(saved.barcode))
        // The beneficiary is found by the item's id, not by its barcode.
        val beneficiaryOfTransaction = getHouseholdByDistributedItemIdUseCase.lookupBeneficiary(piToUndistribute.id)
        updateDistributedItemIdUseCase.syncItems(beneficiaryOfTransaction, null)
        // The send runs on the app scope, so it is not tied to this call. This call waits for
        // the send to finish and keeps its value in result.
        result = coroutinesScopes.appScope().async {
            sendCancelCardDistributionUseCase.invoke(saved)
        }.await()

        // Send mesh message for cancel distribution only after successful local operation
        try {
            // The beneficiary is looked up again here, inside the try block, so a failure at this
            // point only skips the mesh message.
            val animalIdForMesh = getHouseholdByDistributedItemIdUseCase.lookupBeneficiary(piToUndistribute.id)
            // The item type is mapped from the subtype to a code and then turned into a
            // MeshItemType by CodifiedEnumLookup; the action type is always CANCEL_DISTRIBUTION.
            val meshMessage = MeshMessage(
                pi = piToUndistribute.id,
                itemType = CodifiedEnumLookup.fromCode(
                    MeshItemType::class.java,
                    itemSubTypeToMeshItemTypeMapper.map(piToUndistribute.subType).code
                ),
                actionType = CodifiedEnumLookup.fromCode(
                    MeshActionType::class.java,
                    MeshActionType.CANCEL_DISTRIBUTION.code
                ),
                animalId = animalIdForMesh,
            )
            meshMessageSender.send(meshMessage)
        } catch (e: Exception) {
            // A failure in the mesh step is only logged: the cancel stays saved and sent, and
            // result is still returned.
            logger.error("Failed to send mesh message for cancel distribution: ${e.message}")
        }

        return result
    }
}
