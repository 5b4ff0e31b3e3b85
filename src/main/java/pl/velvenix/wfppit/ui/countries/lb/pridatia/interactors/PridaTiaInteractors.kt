/*
 * Hands the flow's card to its collector by building one distribution record from the flow data
 * and the session and saving it through the repository. It then increments the device's daily
 * counter for the card. Saving comes first, so if it throws, the counter is not incremented. The
 * site id is read once and used for both calls.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.interactors

import distribution3.LBBeneficiaryDocument
import distribution3.LBItemToDistribution
import distribution3.LBWitness
import org.joda.time.DateTime
import org.joda.time.LocalDate
import pl.velvenix.data.countries.lb.LbDistributionRepository
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * Records the distribution (the witnesses and the collector's added or edited ID with it) for the
 * next sync, and counts it for today.
 */
class PridaTiaInteractors(
    private val repository: LbDistributionRepository,
    private val incrementDeviceDailyCounter: IncrementDeviceDailyCounterUseCase,
    private val sessionReader: AuthSessionSource,
) : DistributeCardInteractor {

    override suspend fun invoke(flowData: LBPridaTiaFlowData) {
        val beneficiary = flowData.selectedBeneficiary
        val card = flowData.cardToDistribution
        val siteId = sessionReader.getSiteId()
        // The record carries the card's barcode and the beneficiary's ids. Each witness is mapped
        // field by field. The user id is an empty string when there is no current user, and the
        // date is the current time as a Joda DateTime string.
        repository.saveDistribution(LBItemToDistribution(
            barcode = card.barcode,
            beneficiaryId = beneficiary.id,
            householdId = beneficiary.householdId,
            witnesses = flowData.witnesses.map { LBWitness(it.idNumber, it.idType, it.firstName, it.lastName) },
            userId = getCurrentUser(sessionReader)?.id.orEmpty(),
            date = DateTime().toString(),
            distributionSiteId = siteId,
            beneficiaryDocument = beneficiary.addOrEditBeneficiaryId?.let {
                // The document's operation type is matched by enum name, and valueOf throws
                // IllegalArgumentException if the name is missing from
                // BeneficiaryDocumentOperationType; with no added or edited ID, the document is
                // null.
                LBBeneficiaryDocument(it.idNumber, it.idType, BeneficiaryDocumentOperationType.valueOf(it.type.name))
            },
            addOrEditBeneficiaryPhoneNumber = beneficiary.addOrEditBeneficiaryPhoneNumber,
        ))
        // The day is today's LocalDate in the device's default time zone, formatted as yyyy-MM-dd.
        incrementDeviceDailyCounter(card.barcode, LocalDate.now().toString(), sessionReader.getItemType(), siteId)
    }
}
