/*
 * Records one SIM card handed to a beneficiary. invoke builds a TEItemToDistribution from the flow
 * data and session, then schedules a forced sync worker. It then saves the distribution locally,
 * updates the distributed item for the household, stores any added or edited beneficiary document
 * and increments the device daily counter. These steps run in order inside the suspend call, so
 * the caller waits for them. Sending the saved distribution is launched in the application scope
 * and is not awaited. invoke therefore returns before the send finishes, and errors from the send
 * do not reach the caller.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.interactors

import app.support.TinkParametersParser
import app.sync2.DistributedItemSync
import documentmapping.BeneficiaryDocumentMapper
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import scopes.CoroutinesScopes
import dalvalin.TEBeneficiaryDocument
import dalvalin.TEItemToDistribution
import dalvalin.Witness2
import witnessmapping.JavaClassResolver

class TESimcardsDistributeCardInteractorImpl(
  private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
  private val updateDistributedItemIdUseCase: DistributedItemSync,
  private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
  private val sendCardDistributionUseCase: SendCardDistributionUseCase,
  private val saveBeneficiaryDocumentUseCase: SaveBeneficiaryDocumentUseCase,
  private val sessionReader: AuthSessionSource,
  private val setForceSyncWorker: SetForceSyncWorker,
  private val beneficiaryDocumentMapper: BeneficiaryDocumentMapper,
  private val witnessMapper: JavaClassResolver,
  private val configuration: SessionConfig,
  private val coroutinesScopes: CoroutinesScopes,
) : TESimcardsDistributeCardInteractor {

  override suspend fun invoke(data: TESimcardsTeldaTixData) {
    val cardToDistribution = data.cardToDistribution
    val beneficiary = data.selectedBeneficiary
    // A missing card throws before anything is scheduled or saved, so no partial record is left.
    val barcode = cardToDistribution?.barcode
      ?: throw Exception("TESimcardsTeldaTixData.toItemToDistribute() cardToDistribution can not be null")
    val beneficiaryId = beneficiary.id
    val householdId = beneficiary.householdId
    // The !! throws NullPointerException when the session has no current user, again before any
    // write.
    val currentUser = SessionUtils.getCurrentUser(sessionReader)!!
    val collectorId = currentUser.id
    // The timestamp is taken once here and stored in the item.
    val date = TinkParametersParser.formatNow()
    val distributionSiteId = sessionReader.getName()
    val beneficiaryDocumentData = beneficiary.addOrEditBeneficiaryId
    // This is null when the beneficiary has no addOrEditBeneficiaryId; the item then carries no
    // document, and the document save below is skipped.
    val beneficiaryDocument = beneficiaryDocumentData?.let {
      TEBeneficiaryDocument(
        id = it.idNumber,
        idType = it.idType,
        beneficiaryDocumentOperationType = BeneficiaryDocumentOperationType.valueOf(it.type.name)
      )
    }

    // An empty witness list yields an empty list in the item, not null.
    val witnesses = data.witnesses.map {
      Witness2(it.idNumber, it.idType, it.firstName, it.lastName)
    }

    val item = TEItemToDistribution(
      barcode = barcode,
      beneficiaryId = beneficiaryId,
      householdId = householdId,
      witnesses = witnesses,
      collectorId = collectorId,
      date = date,
      distributionSiteId = distributionSiteId,
      beneficiaryDocument = beneficiaryDocument,
    )

    // setup worker to force sync in background
    setForceSyncWorker()

    configuration.getConfiguration()
    // The returned saved record, not the built item, feeds the counter and the send below.
    val saved = saveCardDistributionLocallyUseCase(item)
    // Links the card to the household, with the household id passed as the recipient.
    updateDistributedItemIdUseCase.syncItems(
      recipientId = householdId,
      itemId = cardToDistribution?.id
    )

    if (beneficiaryDocumentData != null) {
      saveBeneficiaryDocumentUseCase(
        beneficiaryId = beneficiaryId,
        idNumber = beneficiaryDocumentData.idNumber,
        idType = beneficiaryDocumentData.idType
      )
    }

    // The distribution site is read from the session again here, not taken from the item.
    incrementDeviceDailyCounterUseCase(
      barcode = saved.barcode,
      date = saved.date,
      itemType = sessionReader.itemType,
      distributionSiteId = sessionReader.getName()
    )

    // The application scope lets the send outlive the caller. The language returned by the send is
    // written back into the session.
    coroutinesScopes.applicationScope.launch {
      val itemType = configuration.getConfiguration().itemType
      val language = sendCardDistributionUseCase(saved, itemType)
      sessionReader.setLanguage(language)
    }
  }
}
