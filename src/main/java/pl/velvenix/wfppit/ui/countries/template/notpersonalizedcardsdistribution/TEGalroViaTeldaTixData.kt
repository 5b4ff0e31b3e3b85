package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution

import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsCardFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

/**
 * The not-personalised (SIM) card distribution carries the SIM card distribution's flow data under
 * these names (its interactor says so): the collector chosen, the card read, the witnesses.
 */
typealias TEGalroViaTeldaTixData = TESimcardsTeldaTixData

typealias TEGalroViaFlowData = TESimcardsCardFlowData

// The collector, as the not-personalised flow's mapper and the beneficiary comparator name it (its
// mainBeneficiaryAlternateGroup is beneficiaryRole here).
typealias TEGalroViaPeldaDorData = TESimcardsPeldaDorData

// The names the not-personalised card screens read the SIM card flow data by.
val TEGalroViaTeldaTixData.beneficiary get() = selectedBeneficiary

val TEGalroViaTeldaTixData.card get() = cardToDistribution

val TESimcardsPeldaDorData.beneficiaryId get() = id

val TESimcardsPeldaDorData.fullName get() = name

val TESimcardsPeldaDorData.householdInfo get() = realHouseholdId

val TESimcardsPeldaDorData.document get() = addOrEditBeneficiaryId

val TESimcardsPeldaDorData.beneficiaryDocument get() = addOrEditBeneficiaryId

val TEGalroViaTeldaTixData.collector get() = selectedBeneficiary
