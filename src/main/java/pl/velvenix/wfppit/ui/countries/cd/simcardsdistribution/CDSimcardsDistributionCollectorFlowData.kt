package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution

import java.io.Serializable

/**
 * The beneficiaries (or households) that one ID read matched, from whom the collector is chosen.
 */
data class CDSimcardsDistributionCollectorFlowData(val beneficiaries: List<CDSimcardsTeldaTixData.Beneficiary>) : Serializable
