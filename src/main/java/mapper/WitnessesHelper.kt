package mapper

import app.distribution.model2.VerificationDataEntity
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * The site's record of a household as the verification's flow data; a record not verified yet has
 * no status.
 */
class WitnessesHelper {
    fun toVerificationFlowData(data: VerificationDataEntity) = NEVerificationFlowData(
        verificationId = data.verificationId,
        cycleId = data.currentCycle,
        householdNumber = data.householdId,
        cardNumber = data.cardNumber,
        distributionSiteId = data.verificationSiteId,
        verificationStatus = VerificationStatusType.entries.firstOrNull { it.code == data.status && it != VerificationStatusType.PENDING },
    )
}
