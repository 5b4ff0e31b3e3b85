/*
 * Records a card handed to its collector. distribute builds one distribution item from the flow
 * data and the session, stores it along with any ID document added or edited, and bumps the
 * device's daily counter. It then starts the send and the syncs on a separate scope without
 * waiting for them. The local save comes first, so the record exists even if the background send
 * fails. The session supplies the user, site and item type, and it also receives the token that
 * the send returns.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.interactors

import app.cm.CMBeneficiaryDocument
import app.cm.CMItem
import app.cm.CMItemToDistribution
import app.cm.CMWitness
import coroutines.CoroutinesScopes
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import pl.velvenix.data.countries.cm.CmRepository
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.cm.usecase.CMSendCardDistributionUseCase
import pl.velvenix.network.countries.cm.models.CMBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Cameroon's distribution of a card: kept on the device with its witnesses and the collector's
 * ID, counted, then sent in the background (the sync sends what is left).
 */
class CMPridaTiaInteractor(
    private val repository: CmRepository,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: CMSendCardDistributionUseCase,
    private val syncDistributionItemsUseCase: DistributionItemsSync<CMItem>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<CMBeneficiaryModel>,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
) : DistributeCardInteractor {

    /**
     * getCurrentUser(...)!! throws when no user is signed in, before anything is saved.
     */
    override suspend fun distribute(flowData: CMPridaTiaFlowData) {
        val beneficiary = flowData.selectedBeneficiary
        // This is the ID captured in this flow; when it is null, the item carries no document and
        // no document is saved.
        val document = beneficiary.addOrEditBeneficiaryId
        // The id is null because the item is new; the counter and the sender use the repository's
        // returned copy, distributed.
        val item = CMItemToDistribution(
            id = null,
            barcode = flowData.cardToDistribution.barcode,
            beneficiaryId = beneficiary.id,
            householdId = beneficiary.householdId,
            witnesses = flowData.witnesses.map { CMWitness(it.idNumber, it.idType, it.firstName, it.lastName) },
            userId = getCurrentUser(sessionReader)!!.id,
            date = DateTime().formatIsoDateTime(),
            distributionSiteId = sessionReader.getSiteId(),
            beneficiaryDocument = document?.let {
                // The document type is mapped by constant name, so valueOf throws if
                // BeneficiaryDocumentOperationType has no constant with the same name.
                CMBeneficiaryDocument(it.idNumber, it.idType, BeneficiaryDocumentOperationType.valueOf(it.type.name))
            },
        )
        // This runs before any save, so it has already been called even if a later step throws.
        setForceSyncWorker()
        val distributed = repository.saveDistribution(item)
        // Stored against the beneficiary's id with the same number and type as the item's
        // document.
        document?.let { repository.saveBeneficiaryDocument(beneficiary.id, it.idNumber, it.idType) }
        // Counted with the saved item's barcode and date, plus the session's item type and site.
        incrementDeviceDailyCounterUseCase(distributed.barcode, distributed.date, sessionReader.getItemType(), sessionReader.getSiteId())
        // Send and sync failures never reach the screen: what is not sent stays for the next sync.
        coroutinesScopes.scope().launch {
            // The send's result is added to the session as a readiness token; the
            // distribution-items sync and then the beneficiaries sync run only after it returns.
            sessionReader.addReadinessToken(sendCardDistributionUseCase(distributed, sessionReader.getItemType()))
            syncDistributionItemsUseCase()
            syncBeneficiariesUseCase()
        }
    }
}
