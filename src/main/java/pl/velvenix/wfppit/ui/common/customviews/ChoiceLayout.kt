/*
 * A LinearLayout carrying an allowance items section binding, plus a static lookup that turns a
 * choice name into an index.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.widget.LinearLayout
import bindings.LayoutAllowanceItemsSectionBinding

class ChoiceLayout(context: Context) : LinearLayout(context) {
    lateinit var binding: LayoutAllowanceItemsSectionBinding
    companion object {

        @JvmStatic
        fun parseChoice(inputName: ChoiceLayout, name: String): Int {
            return when (name) {
                "LNS MQ".lowercase() -> 0
                "RUSF".lowercase() -> 1
                else -> Integer.MAX_VALUE
            }
        }

    }
}
