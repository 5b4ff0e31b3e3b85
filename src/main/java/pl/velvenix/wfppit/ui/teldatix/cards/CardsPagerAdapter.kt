/*
 * Builds a tab pager for the cards screens from the screen types it is given. The constructor
 * creates one fragment for each type present, always in the order for-distribution, distributed,
 * returned. Count, items and titles are all then read from that one list. The refused-feature flag
 * chooses which returned screen is used.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageScreen

class CardsPagerAdapter(val context: Context, fm: FragmentManager, distributionPagerElements: List<DistributionPagerElementScreenType>, refusedFeatureEnabled: Boolean) : FragmentPagerAdapter(fm) {

    /**
     * Filled only in init. Its order is the page order, whatever the order of
     * distributionPagerElements. A type repeated in the input still adds one page, because each
     * check uses contains.
     */
    val fragments = ArrayList<Fragment>()

    init {
        if (distributionPagerElements.contains(DistributionPagerElementScreenType.FOR_DISTRIBUTION)) {
            fragments.add(ForDistributionScreen())
        }
        if (distributionPagerElements.contains(DistributionPagerElementScreenType.DISTRIBUTED)) {
            fragments.add(DistributedScreen())
        }
        if (distributionPagerElements.contains(DistributionPagerElementScreenType.RETURN)) {
            // With the flag on, ReturnedPageScreen takes the place of ReturnedScreen. getPageTitle
            // gives both the same label, so the tab title does not change.
            if (refusedFeatureEnabled) {
                fragments.add(ReturnedPageScreen())
            } else {
                fragments.add(ReturnedScreen())
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The label follows the screen added at that position. Positions with no screen get an
        // empty string.
        return when (fragments.getOrNull(position)) {
            is ForDistributionScreen -> context.getString(R.string.for_distribution)
            is DistributedScreen -> context.getString(R.string.distributed)
            is ReturnedPageScreen, is ReturnedScreen -> context.getString(R.string.return_btn)
            else -> ""
        }
    }

    override fun getCount() = fragments.size

    /**
     * Returns the instance created in init. A position outside 0 until getCount() throws.
     */
    override fun getItem(position: Int): Fragment = fragments.get(position)
}
