/*
 * Records a SIM card handed to a beneficiary, building one distribution item from the flow data
 * and pushing it through save, sync and count steps in a fixed order. The suspend entry point runs
 * each step one after another, so an exception stops every step after it. Only the final send to
 * the server is launched on a separate coroutine scope, and its result goes back into the session.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors

import coroutines.CoroutinesScopes
import app.model.MZBeneficiaryDocument
import app.model.MZItemToDistribution
import app.model.MZWitness
import datetime.DateTimeUtils
import app.sync2.DistributedItemSync
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.mz.usecase.MZSaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.mz.usecase.MZSaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.mz.usecase.MZSendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZWitnessFlowData

/**
 * Receives every collaborator through the constructor, so the card distribution sequence can be
 * wired with other implementations.
 */
class MZDistributeCardInteractorImpl(
    private val saveCardDistributionLocallyUseCase: MZSaveCardDistributionLocallyUseCase,
    private val updateDistributedItemIdUseCase: DistributedItemSync,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: MZSendCardDistributionUseCase,
    private val saveBeneficiaryDocumentUseCase: MZSaveBeneficiaryDocumentUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val beneficiaryDocumentMapper: (MZBeneficiaryDocumentFlowData) -> MZBeneficiaryDocument,
    private val witnessMapper: (MZWitnessFlowData) -> MZWitness,
    private val configuration: SessionConfig,
    private val coroutinesScopes: CoroutinesScopes
) : DistributeCardInteractor {
    /**
     * Returns once the background send is launched, not when it finishes, so send errors never
     * reach the caller.
     */
    override suspend operator fun invoke(data: MZPridaTiaFlowData) {
        // The card id becomes the item barcode; a missing card fails here, before any write.
        val itemId = data.cardToDistribution?.cardId ?: throw Exception("MZPridaTiaFlowData.toItemToDistribute() cardToDistribution can not be null")
        val beneficiaryId = data.selectedBeneficiary.beneficiaryId
        val beneficiaryName = data.selectedBeneficiary.beneficiaryName
        // Needs a signed-in user, otherwise this throws before anything is saved.
        val distributedById = getCurrentUser(sessionReader)!!.id
        val timestamp = DateTimeUtils.formatNow()
        val userGroup = sessionReader.getSiteId()
        // The document is built only when the beneficiary has one; valueOf throws if the operation
        // type value matches no enum constant name.
        val document = data.selectedBeneficiary.beneficiaryDocument?.let {
            MZBeneficiaryDocument(
                idNumber = it.documentNumber,
                idType = it.documentType,
                operationType = BeneficiaryDocumentOperationType.valueOf(it.operationType.value)
            )
        }
        // Each witness is copied field by field; no witnesses gives an empty list.
        val witness: List<MZWitness> = data.witnesses.map {
            MZWitness(
                idNumber = it.idNumber,
                idType = it.idType,
                firstName = it.firstName,
                lastName = it.lastName
            )
        }
        val itemToDistribution = MZItemToDistribution(
            id = null,
            barcode = itemId,
            beneficiaryId = beneficiaryId,
            householdId = data.selectedBeneficiary.householdId,
            witnesses = witness,
            userId = distributedById,
            date = timestamp,
            distributionSiteId = userGroup,
            beneficiaryDocument = document
        )
        // Called before the local save, so it has already run even if a later step throws.
        setForceSyncWorker()
        configuration.configuration
        // The saved result, not the input item, supplies the barcode and date used for the counter
        // and the send.
        val distribution = saveCardDistributionLocallyUseCase(
            itemToDistribution
        )
        // A missing card number is passed on as an empty string.
        updateDistributedItemIdUseCase.syncItems(beneficiaryName, data.cardToDistribution?.cardNumber.orEmpty())
        // Checks the beneficiary document again, so it is saved only when one exists.
        data.selectedBeneficiary.beneficiaryDocument?.let { document ->
            saveBeneficiaryDocumentUseCase.invoke(
                beneficiaryId = beneficiaryId,
                documentNumber = document.documentNumber,
                documentType = document.documentType
            )
        }
        // The counter takes item type from the session, while the send below takes it from the
        // configuration.
        incrementDeviceDailyCounterUseCase.invoke(distribution.barcode, distribution.date, sessionReader.getItemType(), sessionReader.getSiteId())
        // Sends the saved distribution in the background and hands the result to the session
        coroutinesScopes.scope().launch {
            val errorDescription = sendCardDistributionUseCase.invoke(distribution, configuration.configuration.itemType)
            sessionReader.addReadinessToken(errorDescription)
        }
    }
}
