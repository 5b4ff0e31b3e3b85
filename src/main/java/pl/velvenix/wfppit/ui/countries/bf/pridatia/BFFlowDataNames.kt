package pl.velvenix.wfppit.ui.countries.bf.pridatia

// The names the ID check and the collector without an ID read the flow data under.

val BFPridaTiaFlowData.peldaDorData: BFPeldaDorData get() = selectedBeneficiary

val BFPeldaDorData.fullName: String get() = name

/**
 * The household's name (the ID check shows it before the number).
 */
val BFPeldaDorData.householdGroup: String get() = householdName

val BFPeldaDorData.householdNumber: String get() = realHouseholdId
