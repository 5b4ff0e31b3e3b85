/*
 * Records one card handed to a beneficiary. invoke turns the flow data into a distribution DTO,
 * saves it locally, syncs the household's items, stores the beneficiary document when there is
 * one, and bumps the device daily counter, in that order and in the caller's coroutine. Only the
 * send to the server runs later, launched in a separate scope, so invoke can return before it
 * ends. The session source supplies the user, the site name and the item type, and it receives the
 * send's result.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors

import coroutines.CoroutinesScopes
import app.sync2.DistributedItemSync
import distribution.model.CDBeneficiaryDocument as BeneficiaryDocumentDTO
import distribution.model.CDItemToDistribution as ItemToDistributionDTO
import distribution.model.CDWitness as WitnessDTO
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.cd.usecase.CDSaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.cd.usecase.CDSaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.cd.usecase.SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData
import datetime.DateTimeUtils
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsWitnessFlowData

class CDSimcardsDistributeCardInteractorImpl constructor(
    private val saveCardDistributionLocallyUseCase: CDSaveCardDistributionLocallyUseCase,
    private val updateDistributedItemIdUseCase: DistributedItemSync,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val saveBeneficiaryDocumentUseCase: CDSaveBeneficiaryDocumentUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val beneficiaryDocumentMapper: (BeneficiaryDocumentDTO) -> BeneficiaryDocumentDTO,
    private val witnessMapper: (CDSimcardsWitnessFlowData) -> WitnessDTO,
    private val configuration: SessionConfig,
    private val coroutinesScopes: CoroutinesScopes,
) : CDSimcardsDistributeCardInteractor {

    /**
     * The steps run one after another, so if any suspend call throws, the later steps are skipped,
     * although the force-sync call has already been made by then.
     */
    override suspend operator fun invoke(
        data: CDSimcardsTeldaTixData
    ) {
        val card = data.card
        val beneficiary = data.beneficiary
        // A missing card or barcode stops the whole distribution with a plain Exception before
        // anything is saved.
        val simcard = card?.barcode
            ?: throw Exception("CDSimcardsTeldaTixData.toItemToDistribute() cardToDistribution can not be null")
        val beneficiaryId = beneficiary.beneficiaryId
        val householdId = beneficiary.householdId
        // Throws NullPointerException when the session has no current user.
        val user = getCurrentUser(sessionReader)!!
        val deviceDate = DateTimeUtils.formatNow()
        val distributionSite = sessionReader.name
        val beneficiaryDocument = beneficiary.beneficiaryDocument
        // The enum is mapped by constant name, so valueOf throws IllegalArgumentException if the
        // domain type has no constant of that name; with no document the DTO is null.
        val beneficiaryDocumentDTO = beneficiaryDocument?.let {
            BeneficiaryDocumentDTO(
                idNumber = it.idNumber,
                idType = it.idType,
                operationType = BeneficiaryDocumentOperationType.valueOf(it.operationType.name),
            )
        }
        val witnessesDTO = data.witnesses.map {
            WitnessDTO(
                idNumber = it.idNumber,
                idType = it.idType,
                firstName = it.firstName,
                lastName = it.lastName,
            )
        }

        // id stays null here, and the site id is the session name, the same value later passed to
        // the daily counter.
        val itemToDistributionDTO = ItemToDistributionDTO(
            id = null,
            barcode = simcard,
            beneficiaryId = beneficiaryId,
            householdId = householdId,
            witnesses = witnessesDTO,
            userId = user.id,
            date = deviceDate,
            distributionSiteId = distributionSite,
            beneficiaryDocument = beneficiaryDocumentDTO
        )

        setForceSyncWorker()

        configuration.configuration
        // The save returns nothing: the record kept is the one built.
        val savedItemToDistributionDTO =
            saveCardDistributionLocallyUseCase.invoke(
                itemToDistribution = itemToDistributionDTO
            ).let { itemToDistributionDTO }
        // card is non-null once the barcode check has passed, so orEmpty only covers a null card
        // id, which is sent as an empty string.
        updateDistributedItemIdUseCase.syncItems(householdId, data.card?.id.orEmpty())

        // The document is stored against the beneficiary only when the flow carried one; the DTO
        // above already embeds it in the distribution record.
        if (beneficiaryDocument != null) {
            saveBeneficiaryDocumentUseCase.invoke(
                beneficiaryUUID = beneficiaryId,
                idNumber = beneficiaryDocument.idNumber,
                idType = beneficiaryDocument.idType,
            )
        }

        // Barcode and date come from the saved record, which is the built one, so they match what
        // was stored.
        incrementDeviceDailyCounterUseCase(
            barcode = savedItemToDistributionDTO.barcode,
            date = savedItemToDistributionDTO.date,
            itemType = sessionReader.getItemType(),
            distributionSiteName = sessionReader.name
        )

        // Runs detached from invoke: errors raised here do not reach its caller, and the token is
        // added only if the send completes.
        coroutinesScopes.scope().launch {
            val nextLanguage = sendCardDistributionUseCase.invoke(
                itemToDistribution = savedItemToDistributionDTO,
                itemTypeIso = configuration.configuration.itemType,
            )
            sessionReader.addReadinessToken(nextLanguage)
        }
    }
}
