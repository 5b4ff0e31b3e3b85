package pl.velvenix.wfppit.ui.countries.mr.pridatia

/*
 * The names MR's screens read the flow data under.
 */

val MRPridaTiaFlowData.beneficiary: MRPeldaDorData get() = selectedBeneficiary

val MRPeldaDorData.role: String get() = beneficiaryRole
