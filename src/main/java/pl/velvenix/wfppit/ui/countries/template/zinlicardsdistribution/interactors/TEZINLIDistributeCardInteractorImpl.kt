package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.interactors

import coroutines.CoroutinesScopes
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.domain.countries.template.usecase.UpdateBeneficiaryDataUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import app.support.TinkParametersParser
import dalvalin.TEBeneficiary
import dalvalin.TEBeneficiaryDocument
import dalvalin.TEDistributionItem
import dalvalin.TEItemToDistribution
import dalvalin.Witness2
import kotlin.collections.BeneficiaryDocumentMapper
import kotlin.jvm.internal.WitnessMapper

class TEZINLIDistributeCardInteractorImpl(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val updateBeneficiaryDataUseCase: UpdateBeneficiaryDataUseCase,
    private val syncDistributionItemsUseCase: DistributionItemsSync<TEDistributionItem>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<TEBeneficiary>,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val beneficiaryDocumentMapper: BeneficiaryDocumentMapper,
    private val witnessMapper: WitnessMapper,
    private val configuration: SessionConfig,
    private val coroutinesScopes: CoroutinesScopes,
) : TEZINLIDistributeCardInteractor {

    /**
     * Saves locally and updates counters before returning; sending and syncing run afterwards
     * without being awaited.
     */
    override suspend operator fun invoke(data: TEZINLIPridaTiaFlowData) {
        val card = data.card
        val beneficiary = data.beneficiary
        // A missing card or barcode throws here, before any sync is scheduled or anything is
        // saved.
        val cardBarcode = card?.barcode ?: throw Exception("Card barcode cannot be null")
        val beneficiaryId = beneficiary.id
        val householdId = beneficiary.householdId
        // Throws if no user is signed in, also before any side effect.
        val userId = SessionUtils.getCurrentUser(sessionReader)!!.id
        val date = TinkParametersParser.formatNow()
        val userName = sessionReader.getName()
        val item = TEItemToDistribution(
            null,
            barcode = cardBarcode,
            beneficiaryId = beneficiaryId,
            householdId = householdId,
            witness = data.witnesses.map { Witness2(it.firstName, it.lastName, it.documentType, it.documentNumber) },
            userId = userId,
            date = date,
            userName = userName,
            document = beneficiary.document?.let {
                TEBeneficiaryDocument(
                    it.type,
                    it.number,
                    BeneficiaryDocumentOperationType.valueOf(it.operationType.value)
                )
            },
        )
        // Scheduled before the local save, so the sync is requested even when saving throws.
        setForceSyncWorker()
        configuration.getConfiguration()
        val distributedItem = saveCardDistributionLocallyUseCase.save(item)
        beneficiary.document?.let {
            // Checked only when the beneficiary has a document, and after the save, so a missing
            // card ID leaves the saved item in place and skips the counter.
            val beneficiaryCardId = card?.id ?: throw Exception("Card ID cannot be null")
            updateBeneficiaryDataUseCase.updateBeneficiaryData(
                beneficiaryId,
                it.type,
                it.number,
                beneficiaryCardId
            )
        }
        // Uses the saved item's barcode and date rather than the local values.
        incrementDeviceDailyCounterUseCase.increment(distributedItem.barcode, distributedItem.date, sessionReader.getItemType(), sessionReader.getName())
        // Runs in a separate scope, so send or sync failures never reach this caller; the three
        // steps run in order.
        coroutinesScopes.scope().launch {
            val deviceType = configuration.getConfiguration().configuration
            sessionReader.setLanguage(sendCardDistributionUseCase.send(distributedItem, deviceType))
            syncDistributionItemsUseCase.sync()
            syncBeneficiariesUseCase.sync()
        }
    }
}
