package pl.velvenix.wfppit.ui.countries.template.pridatia.interactors

import app.support.TinkParametersParser
import javax.inject.Inject
import kotlinx.coroutines.launch
import mappers.FlowDataMapper
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import scopes.CoroutinesScopes
import dalvalin.TEBeneficiaryDocument
import dalvalin.TEItemToDistribution
import dalvalin.Witness2

/**
 * Records a card handout locally, updates the device's daily counter and sends the record in the
 * background.
 */
class TEDistributeCardInteractorImpl @Inject constructor(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val saveBeneficiaryDocumentUseCase: SaveBeneficiaryDocumentUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val beneficiaryDocumentMapper: FlowDataMapper,
    private val witnessMapper: FlowDataMapper,
    private val configuration: SessionConfig,
    private val coroutinesScopes: CoroutinesScopes
) : TEDistributeCardInteractor {

    /**
     * Requires a signed-in user, because the user lookup is forced with !! and throws without one.
     */
    override suspend fun invoke(data: TEPridaTiaFlowData) {
        val distributionData = TEItemToDistribution(
            id = null,
            barcode = data.cardToDistribution.barcode,
            beneficiaryId = data.selectedBeneficiary.id,
            householdId = data.selectedBeneficiary.householdId,
            userId = SessionUtils.getCurrentUser(sessionReader)!!.id,
            date = TinkParametersParser.formatNow(),
            distributionSiteId = sessionReader.getName(),
            beneficiaryDocument = data.selectedBeneficiary.beneficiaryDocument?.let { document ->
                TEBeneficiaryDocument(
                    document.idNumber,
                    document.idType,
                    BeneficiaryDocumentOperationType.valueOf(document.operationType.value)
                )
            },
            witnesses = data.witnesses.map { witness ->
                Witness2(witness.firstName, witness.lastName, witness.idType, witness.idNumber)
            }
        )
        // The force sync is scheduled before the local save, so it stays scheduled even if that
        // save throws.
        setForceSyncWorker()
        configuration.getConfiguration()
        // Steps below work on the record returned by the save, not on distributionData.
        saveCardDistributionLocallyUseCase(distributionData).let {
            // The null check lets the document's fields be read directly, and nothing is saved for
            // beneficiaries without one.
            if (data.selectedBeneficiary.beneficiaryDocument != null) {
                saveBeneficiaryDocumentUseCase(
                    data.selectedBeneficiary.id,
                    data.selectedBeneficiary.beneficiaryDocument.idNumber,
                    data.selectedBeneficiary.beneficiaryDocument.idType
                )
            }
            // The counter uses the saved record's barcode and date, with the session's item type
            // and site name.
            incrementDeviceDailyCounterUseCase(
                beneficiaryName = it.barcode,
                targetDate = it.date,
                itemType = sessionReader.getItemType(),
                site = sessionReader.getName()
            )
            // The send is launched on a separate scope, so invoke returns without waiting and its
            // failures never reach this caller.
            coroutinesScopes.getScope().launch {
                sendCardDistributionUseCase(it, configuration.getConfiguration().itemType).let {
                    sessionReader.setLanguage(it)
                }
            }
        }
    }
}
