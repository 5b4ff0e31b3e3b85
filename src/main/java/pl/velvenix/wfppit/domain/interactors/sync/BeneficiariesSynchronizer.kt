/*
 * Runs Lebanon's paged beneficiary download into DistributionRepository, then copies every
 * beneficiary held there into BeneficiariesRepository, converting each record and its household
 * memberships to the pit model.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import app.data.sources.DistributionRepository
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.interactors.sync.lb.LBBeneficiariesSyncUseCase
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership

/**
 * The site's beneficiaries for the generic distribute flow: downloaded, then kept in the pit database
 * that flow searches.
 */
class BeneficiariesSynchronizer(
    private val syncBeneficiaries: LBBeneficiariesSyncUseCase,
    private val repository: DistributionRepository,
    private val beneficiaries: BeneficiariesRepository,
) {
    suspend operator fun invoke() {
        // The download must come first, because the copy below reads what it stored. A sync error
        // thrown here stops the copy.
        syncBeneficiaries()
        for (it in repository.getBeneficiaries()) {
            // Beneficiaries are saved one at a time. Null memberships become an empty list, and
            // fields this source lacks are left null or empty.
            beneficiaries.saveBeneficiary(Beneficiary(it.id, it.name, it.firstName, it.lastName,
                it.householdMembership.orEmpty().map { m -> HouseholdMembership(m.householdId, m.householdName, m.realHouseholdId) },
                it.birthDate, it.phoneNumber, null, it.idType, it.idNumber, emptyList(), null, it.isMainBeneficiary))
        }
    }
}
