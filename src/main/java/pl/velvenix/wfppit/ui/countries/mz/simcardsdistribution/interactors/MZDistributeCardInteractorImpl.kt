package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors

import app.coroutines.CoroutinesScopes
import app.mapping.CoroutineLauncher
import app.model.BeneficiaryDocument2
import app.model.ItemToDistribution
import app.model.Witness2
import app.support.TinkParametersParser
import app.sync2.DistributedItemSync
import io.sentry.config.b_2
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.mz.usecase.EntryHolder
import pl.velvenix.domain.countries.mz.usecase.ModifyIdBinding
import pl.velvenix.domain.countries.mz.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

class MZDistributeCardInteractorImpl(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val updateDistributedItemIdUseCase: DistributedItemSync,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: ModifyIdBinding,
    private val saveBeneficiaryDocumentUseCase: EntryHolder,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val beneficiaryDocumentMapper: b_2,
    private val witnessMapper: CoroutineLauncher,
    private val configuration: SessionConfig,
    private val coroutinesScopes: CoroutinesScopes
) : DistributeCardInteractor {
    /**
     * Steps after the local save rely on the record it returns.
     */
    override suspend operator fun invoke(data: MZPridaTiaFlowData) {
        // Throws before anything is scheduled or saved, so a missing card leaves no partial
        // record.
        val itemId = data.cardToDistribution?.cardId ?: throw Exception("MZPridaTiaFlowData.toItemToDistribute() cardToDistribution can not be null")
        val beneficiaryId = data.selectedBeneficiary.beneficiaryId
        val beneficiaryName = data.selectedBeneficiary.beneficiaryName
        // Throws if there is no current user.
        val distributedById = sessionReader.getCurrentUser()!!.id
        val timestamp = TinkParametersParser.formatNow()
        val userGroup = sessionReader.getName()
        // Stays null when the beneficiary has no document; valueOf throws IllegalArgumentException
        // if the name matches no BeneficiaryDocumentOperationType constant.
        val document = data.selectedBeneficiary.beneficiaryDocument?.let {
            BeneficiaryDocument2(
                documentNumber = it.documentNumber,
                documentType = it.documentType,
                operationType = BeneficiaryDocumentOperationType.valueOf(it.operationType.c())
            )
        }
        val witness: List<Witness2> = data.witnesses.map {
            Witness2(
                idNumber = it.idNumber,
                idType = it.idType,
                firstName = it.firstName,
                lastName = it.lastName
            )
        }
        val itemToDistribution = ItemToDistribution(
            id = null,
            itemId = itemId,
            beneficiaryIdType = beneficiaryId,
            beneficiaryName = beneficiaryName,
            witness = witness,
            distributedBy = distributedById,
            timestamp = timestamp,
            userGroup = userGroup,
            beneficiaryDocument = document
        )
        // Scheduled before the local save, so a sync is already queued if the save throws.
        setForceSyncWorker()
        configuration.configuration
        val distribution = saveCardDistributionLocallyUseCase(
            itemToDistribution
        )
        updateDistributedItemIdUseCase.syncItems(beneficiaryName, data.cardToDistribution?.cardNumber)
        // Stored separately from the distribution, and only when the beneficiary has a document.
        data.selectedBeneficiary.beneficiaryDocument?.let { document ->
            saveBeneficiaryDocumentUseCase.invoke(
                beneficiaryId = beneficiaryId,
                documentNumber = document.documentNumber,
                documentType = document.documentType
            )
        }
        // Uses the id and timestamp of the saved distribution, not the values built above.
        incrementDeviceDailyCounterUseCase.invoke(distribution.itemId, distribution.timestamp, sessionReader.itemType, sessionReader.getName())
        // Sends the saved distribution in the background and hands the result to the session
        coroutinesScopes.scope.launch {
            // Runs in the shared scope, so invoke returns before the send finishes and its
            // failures never reach the caller.
            val errorDescription = sendCardDistributionUseCase.invoke(distribution, configuration.configuration.itemType)
            sessionReader.setLanguage(errorDescription)
        }
    }
}
