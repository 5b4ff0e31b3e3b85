package pl.velvenix.wfppit.domain.model

/**
 * The household a beneficiary is given for: the first they belong to.
 */
val Beneficiary.householdId: String? get() = householdMemberships.firstOrNull()?.householdId
