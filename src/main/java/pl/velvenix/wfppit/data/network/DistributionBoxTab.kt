package pl.velvenix.wfppit.data.network

import codified.CodifiedValue
import pl.velvenix.domain.common.types.BoxTab

/**
 * The tab a payment instrument or box sits in, stored in its boxTab column under the code the
 * server uses (as in DetailsStatus).
 */
enum class DistributionBoxTab(override val code: String) : CodifiedValue<String> {
    FOR_DISTRIBUTION("for-distribution"),
    DISTRIBUTED("distributed");

    companion object {
        /**
         * The items tab of the same name.
         */
        fun from(tab: DistributionBoxTab): BoxTab = BoxTab.valueOf(tab.name)
    }
}
