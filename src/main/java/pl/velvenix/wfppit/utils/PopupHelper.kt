/*
 * Shows small anchored popup menus from LayoutPopupBinding, one with a single tappable line and
 * one with two. Each call inflates a fresh layout, measures it to size a focusable PopupWindow,
 * and offsets it so its right edge lies at the anchor's horizontal centre and its top at the
 * anchor's vertical centre. Tapping a line runs that line's callback, then dismisses the window.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.graphics.drawable.Drawable
import app.ui.binding.LayoutPopupBinding

class PopupHelper {

    companion object {
        fun showPopup(context: Context, anchorView: View, popupText: String, callback: (Unit) -> Unit) {
            // Inflate the popup layout
            val binding = LayoutPopupBinding.inflate(LayoutInflater.from(context))
            val textPopup = binding.firstText
            val popupLayout = binding.root

            // Set up the PopupWindow
            textPopup.text = popupText
            // Measure specs of 0 mean UNSPECIFIED, so the layout reports its natural size, which
            // becomes the window size.
            popupLayout.measure(0, 0)
            val popupWindow = PopupWindow(
                    popupLayout,
                    popupLayout.measuredWidth,
                    popupLayout.measuredHeight,
                    true
            )

            popupWindow.elevation = 10F

            textPopup.setOnClickListener {
                callback(Unit)
                popupWindow.dismiss()
            }

            // showAsDropDown starts at the anchor's bottom-left; for a 300 px wide popup and a
            // 100×60 anchor the offsets are -(300 - 50) = -250 and -30.
            popupWindow.showAsDropDown(anchorView, (popupLayout.measuredWidth - anchorView.width/2)*-1, anchorView.height/2*-1)
        }

        fun showTwoLinePopup(
            context: Context,
            anchorView: View,
            firstText: String,
            secondText: String,
            firstTextClickCallback: ((Unit) -> Unit)? = null,
            secondTextClickCallback: ((Unit) -> Unit)? = null,
            firstTextIcon: Drawable? = null,
            secondTextIcon: Drawable? = null
        ) {
            // Inflate the popup layout
            val binding = LayoutPopupBinding.inflate(LayoutInflater.from(context))
            val popupLayout = binding.root
            val textPopup1 = binding.secondText
            val textPopup = binding.firstText

            // Set up the PopupWindow
            textPopup.text = firstText
            if (firstTextIcon != null) {
                textPopup.setCompoundDrawablesWithIntrinsicBounds(firstTextIcon, null, null, null)
            }
            textPopup1.text = secondText
            if (secondTextIcon != null) {
                textPopup1.setCompoundDrawablesWithIntrinsicBounds(secondTextIcon, null, null, null)
            }
            // showPopup leaves secondText as the layout inflates it; here it is made visible
            // before measuring so the second line counts toward the size.
            textPopup1.visibility = View.VISIBLE
            popupLayout.measure(0, 0)
            val popupWindow = PopupWindow(
                    popupLayout,
                    popupLayout.measuredWidth,
                    popupLayout.measuredHeight,
                    true
            )

            popupWindow.elevation = 10F

            textPopup.setOnClickListener {
                // A null callback means the tap only dismisses.
                firstTextClickCallback?.invoke(Unit)
                popupWindow.dismiss()
            }
            textPopup1.setOnClickListener {
                secondTextClickCallback?.invoke(Unit)
                popupWindow.dismiss()
            }

            popupWindow.showAsDropDown(anchorView, (popupLayout.measuredWidth - anchorView.width/2)*-1, anchorView.height/2*-1)
        }
    }
}
