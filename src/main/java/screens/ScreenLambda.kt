/*
 * Implements one ValueCallback whose behaviour is chosen by kind. Each branch casts payload and
 * the argument to its own types, so a caller must pair kind with matching objects or a
 * ClassCastException follows. Kind 0 is an id-equality test, kinds 2 and 3 fill a confirmation
 * screen's views, and the rest add lazy list rows.
 */
package screens

import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.node.y0_2
import bfconfirmation.ConfirmationData
import boxes.BoxEntry
import cmcardverification.CMCardsState
import com.google.android.gms.internal.mlkit_common.p_2
import functional.ValueCallback
import app.haiti.cardflow.HTCardVerificationViewState
import neconfirmation.NationalConfirmationData
import pecardverification.PECardsState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationItem
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationItem
import pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification.PECardVerificationItem
import pl.velvenix.wfppit.utils.ViewUtils

/**
 * Callback shared by several screens; [kind] selects which handler runs on [payload].
 */
class ScreenLambda(val kind: Int, val payload: Any) : ValueCallback {
    override fun invoke(t: Any?): Any? = when (kind) {
        // Returns true when both BoxEntry objects share an id; a null argument throws rather than
        // returning false.
        0 -> (t as BoxEntry).id == (payload as BoxEntry).id
        1 -> {
            val node = t as y0_2
            (node as ParentSemanticsNode).y = true
            // Returns Unit so every branch gives invoke a value.
            Unit
        }
        2 -> { val s = payload as DorleTraConfirmationScreen; val d = t as ConfirmationData
            // The screen's binding must be set, otherwise the non-null assertion throws.
            val b = s.binding!!
            (b.a as ConfirmationScreenItem).title = s.getString(R.string.user)
            (b.a as ConfirmationScreenItem).name = d.name
            val details = d.details
            // Without details only the title and name are filled, and the message text and
            // background stay as they were.
            if (details != null) {
                (b.b as TextView).setText(s.getString(details.textResId))
                ViewUtils.styleText(b.b as TextView, details.value)
                (b.c as FrameLayout).background = p_2.x(s.requireContext(), details.backgroundColor)
            }
            Unit
        }
        // Same steps as kind 2, but with the named views of the national confirmation binding.
        3 -> { val s = payload as NEVerificationConfirmationScreen; val d = t as NationalConfirmationData
            val b = s.binding!!
            b.confirmationItem.title = s.getString(R.string.user)
            b.confirmationItem.name = d.name
            val details = d.details
            if (details != null) {
                b.messageView.setText(s.getString(details.textResId))
                ViewUtils.styleText(b.messageView, details.value)
                b.container.background = p_2.x(s.requireContext(), details.backgroundColor)
            }
            Unit
        }
        4 -> { val s = payload as HTCardVerificationViewState; val sl = t as LazyListScope
            val items = s.identityVerificationItems
            // Adds one row per verification item, in list order; an empty list adds no rows.
            sl.items(items) { item -> HTCardVerificationItem(item) }
        }
        5 -> { val s = payload as CMCardsState; val sl = t as LazyListScope
            val items = s.cards
            sl.items(items) { item -> CMCardVerificationItem(item) }
        }
        else -> { val s = payload as PECardsState; val sl = t as LazyListScope
            val items = s.cards
            sl.items(items) { item -> PECardVerificationItem(item) }
        }
    }
}
