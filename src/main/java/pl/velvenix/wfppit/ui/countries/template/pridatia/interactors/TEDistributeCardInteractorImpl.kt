/*
 * Records one card handover. It builds a distribution record from the flow data and the session,
 * saves it locally, saves the beneficiary's added or edited ID document when there is one, then
 * bumps the device's daily counter. Sending the record to the server runs in a coroutine launched
 * on coroutinesScopes.scope(), so invoke returns without waiting for it. The send result is passed
 * to sessionReader.addReadinessToken. A forced sync is requested before any of the saving starts.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.interactors

import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.utils.formatIsoDateTime
import org.joda.time.DateTime
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import coroutines.CoroutinesScopes
import dalvalin.TEBeneficiaryDocument
import dalvalin.TEItemToDistribution
import dalvalin.TEWitness

class TEDistributeCardInteractorImpl @Inject constructor(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val saveBeneficiaryDocumentUseCase: SaveBeneficiaryDocumentUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes
) : TEDistributeCardInteractor {

    override suspend fun invoke(data: TEPridaTiaFlowData) {
        // A signed-in user is a precondition, because the !! throws if getCurrentUser returns
        // null. The date is the current time, formatted when the record is built. The document's
        // operation type is matched to BeneficiaryDocumentOperationType by enum name, and valueOf
        // throws if that name has no constant. Each witness becomes one TEWitness, so an empty
        // list gives no witnesses.
        val distributionData = TEItemToDistribution(
            id = null,
            barcode = data.cardToDistribution.barcode,
            beneficiaryId = data.selectedBeneficiary.id,
            householdId = data.selectedBeneficiary.householdId,
            userId = getCurrentUser(sessionReader)!!.id,
            date = DateTime().formatIsoDateTime(),
            distributionSiteId = sessionReader.getSiteId(),
            beneficiaryDocument = data.selectedBeneficiary.addOrEditBeneficiaryId?.let { document ->
                TEBeneficiaryDocument(
                    document.idNumber,
                    document.idType,
                    BeneficiaryDocumentOperationType.valueOf(document.type.name)
                )
            },
            witnesses = data.witnesses.map { witness ->
                TEWitness(witness.idNumber, witness.idType, witness.firstName, witness.lastName)
            }
        )
        setForceSyncWorker()
        // Inside this block, it is the value returned by the local save, and the later steps use
        // its barcode and date.
        saveCardDistributionLocallyUseCase(distributionData).let {
            if (data.selectedBeneficiary.addOrEditBeneficiaryId != null) {
                // Only the beneficiary id, idNumber and idType are passed to this save. The
                // operation type is stored only in the distribution record.
                saveBeneficiaryDocumentUseCase(
                    data.selectedBeneficiary.id,
                    data.selectedBeneficiary.addOrEditBeneficiaryId.idNumber,
                    data.selectedBeneficiary.addOrEditBeneficiaryId.idType
                )
            }
            // The counter takes the saved record's barcode and date together with the session's
            // item type and site ID.
            incrementDeviceDailyCounterUseCase(
                it.barcode,
                it.date,
                sessionReader.getItemType(),
                sessionReader.getSiteId()
            )
            // invoke's caller never sees the outcome or any failure of this send. The inner it is
            // the send result, not the saved record.
            coroutinesScopes.scope().launch {
                sendCardDistributionUseCase(it, sessionReader.getItemType()).let {
                    sessionReader.addReadinessToken(it)
                }
            }
        }
    }
}
