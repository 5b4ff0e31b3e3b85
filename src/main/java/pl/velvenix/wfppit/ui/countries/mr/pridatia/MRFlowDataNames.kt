/*
 * Gives MR's flow data classes alternative property names, each returning an existing field
 * unchanged, plus a shorter way to build the flow data.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

/*
 * The names MR's screens read the flow data under.
 */

val MRPridaTiaFlowData.beneficiary: MRPeldaDorData get() = selectedBeneficiary

val MRPeldaDorData.role: String get() = beneficiaryRole

val MRPeldaDorData.fullName: String get() = name

val MRPeldaDorData.documentType: String? get() = idType

val MRPeldaDorData.documentNumber: String? get() = idNumber

/**
 * scopeCard and cardBox both return the same cardToDistribution.
 */
val MRPridaTiaFlowData.scopeCard: MRCardFlowData get() = cardToDistribution

val MRCardFlowData.number: String get() = scopecardNumber
val MRPridaTiaFlowData.cardBox: MRCardFlowData get() = cardToDistribution
val MRPridaTiaCollectorFlowData.householdId: String get() = inputIdentifier
val MRPridaTiaCollectorFlowData.beneficiaries: List<MRPeldaDorData> get() = multipleBeneficiaries
val MRWitnessFlowData.id: String get() = idNumber
/**
 * Calls the constructor with named arguments; every other parameter keeps its default.
 */
fun MRPridaTiaFlowData(beneficiary: MRPeldaDorData, card: MRCardFlowData) =
    MRPridaTiaFlowData(selectedBeneficiary = beneficiary, cardToDistribution = card)
