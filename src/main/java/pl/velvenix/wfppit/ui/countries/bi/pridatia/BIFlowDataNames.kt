package pl.velvenix.wfppit.ui.countries.bi.pridatia

import java.time.LocalDate
import java.time.Period

/*
 * The names BI's card check, card verified and duplicate-ID choice read the flow data under.
 */

val BIPridaTiaFlowData.cardBox: BIDistributionCardData get() = checkNotNull(distributionCardData)
val BIDistributionCardData.number: String get() = dcNumber
val BIPeldaDorData.beneficiaryId: String get() = id
val BIPeldaDorData.documentNumber: String? get() = idNumber
val BIPeldaDorData.tentNumber: String get() = location
val BIPeldaDorData.householdNumber: String get() = householdId

/**
 * Whole years since the date of birth (its first ten characters, yyyy-MM-dd); 0 where none is known.
 */
val BIPeldaDorData.age: Int
    get() = runCatching { Period.between(LocalDate.parse(dateOfBirth.take(10)), LocalDate.now()).years }.getOrDefault(0)

val BIWitnessFlowData.documentNumber: String get() = idNumber
val BIWitnessFlowData.documentType: String get() = idType
