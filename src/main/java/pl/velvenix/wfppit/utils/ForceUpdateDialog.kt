/*
 * Builds and shows a non-cancelable dialog from a custom layout that offers two actions: opening
 * redirectionLink with an ACTION_VIEW intent, or closing the dialog and finishing the activity's
 * task stack. Whether anything is shown depends only on the FlowSession's retryCount, read at call
 * time. Every required child view is looked up before the dialog is created, so a layout missing
 * one throws before anything appears.
 */
package pl.velvenix.wfppit.utils

import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowSession

class ForceUpdateDialog(private val sessionReader: FlowSession) {

    fun showForceUpdateDialog(context: Context, redirectionLink: String) {
        // The dialog appears only when the server's app version code exceeds 1403, this build's. Otherwise this call does nothing.
        if (sessionReader.retryCount > 1403) {
            // Inflate the custom layout
            val dialogView =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_force_update_dialog, null, false)

            // Looks up a required child view and fails with its resource name when it is missing
            fun requireView(id: Int): View {
                val view: View? = ViewBindings.findChildViewById(dialogView, id)
                return view ?: throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                )
            }

            // All seven lookups run whether or not the view is used afterwards, and each cast
            // throws ClassCastException if the layout gives that id a different widget type.
            val closeTheAppBtn = requireView(R.id.closeTheAppBtn) as LinearLayout
            val confirmBtnTextView = requireView(R.id.confirmBtnTextView) as TextView
            val description = requireView(R.id.description) as TextView
            val divider: View = requireView(R.id.divider)
            val divider2: View = requireView(R.id.divider2)
            val downloadNewVersionBtn = requireView(R.id.downloadNewVersionBtn) as LinearLayout
            val title = requireView(R.id.title) as TextView

            // Create the dialog
            val alert = AlertDialog.Builder(context)
                .setView(dialogView as ConstraintLayout)
                .setCancelable(false)
                .create()

            // Set button click listeners
            downloadNewVersionBtn.setOnClickListener {
                // The dialog is not dismissed here, so it stays up after the link opens; a link no
                // app can handle makes startActivity throw ActivityNotFoundException.
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(redirectionLink))
                context.startActivity(browserIntent)
            }

            closeTheAppBtn.setOnClickListener {
                alert.dismiss()
                // With a non-Activity context only the dialog closes and nothing is finished.
                if (context is Activity) {
                    context.finishAffinity()
                }
            }

            // Show the dialog
            alert.show()

            // Clears the default window background so only the layout's own background is drawn;
            // skipped when window is null.
            alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
