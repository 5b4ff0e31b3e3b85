/*
 * Builds the two navigation actions of Haiti's document scanner. The companion's factories wrap
 * the flow data in private data classes. Each class reports its action id and packs its one
 * Parcelable under a fixed key, which the destination must read back by the same name.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

/**
 * Where Haiti's document scanner goes: to the choice among several beneficiaries holding the scanned
 * ID, or with the one found and their household's card to the card check.
 */
class HTDocumentScannerScreenDirections private constructor() {
    companion object {
        fun showCollector(haitiPridaTiaCollectorFlowData: HTPridaTiaCollectorFlowData): NavDirections =
            ShowCollector(haitiPridaTiaCollectorFlowData)

        fun showDistribution(haitiPridaTiaFlowData: HTPridaTiaFlowData): NavDirections =
            ShowDistribution(haitiPridaTiaFlowData)
    }

    private data class ShowCollector(val haitiPridaTiaCollectorFlowData: HTPridaTiaCollectorFlowData) : NavDirections {
        override val actionId: Int = R.id.showCollector

        /**
         * A fresh Bundle is built on each read. The key must match the destination's:
         * HTHouseholdBeneficiarySelectionScreen reads "haitiPridaTiaCollectorFlowData".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("haitiPridaTiaCollectorFlowData", haitiPridaTiaCollectorFlowData) }
    }

    private data class ShowDistribution(val haitiPridaTiaFlowData: HTPridaTiaFlowData) : NavDirections {
        override val actionId: Int = R.id.showDistribution

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("haitiPridaTiaFlowData", haitiPridaTiaFlowData) }
    }
}
