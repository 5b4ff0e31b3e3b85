package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import pl.velvenix.domain.countries.mz.usecase.HouseholdAvailabilityUseCase
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData

/**
 * Availability reported for a household together with its beneficiaries.
 */
data class HouseholdDistributionResult(
    val availability: HouseholdAvailabilityUseCase.Availability,
    val beneficiaries: List<MZPeldaDorData>,
)
