/*
 * A pager adapter with three fixed fragments and a title for each position. Titles come from
 * string resources through the given context.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen

/**
 * The send-and-receive lists, one a tab: cards held, handed over, receive.
 */
class SRFCardsPagerAdapter(val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Created once with the adapter, and getItem returns these same instances.
     */
    val fragments = listOf<Fragment>(SRFCardsHeldScreen(), SRFHandedOverScreen(), SRFReceiveCardsScreen())

    /**
     * Positions 0 to 2 follow the order of fragments. Any other position gets a blank title.
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getString(R.string.cards_held)
        1 -> context.getString(R.string.handed_over)
        2 -> context.getString(R.string.receive)
        else -> ""
    }

    /**
     * The count comes from the list, so a fragment added there also needs its own title case.
     */
    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
