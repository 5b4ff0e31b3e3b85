/*
 * Builds and shows modal dialogs from layouts inflated with view binding, and wires each dialog's
 * buttons to lambdas supplied by the caller. Each builder method follows the same order: inflate
 * the layout with no parent, bind it, create an AlertDialog around the bound root, attach click
 * listeners, call show(), and then make the window background transparent so only the layout's own
 * drawing is visible. The generic confirmation dialog serves as the base that the
 * distribute-leave, logout and synchronization helpers fill with string resources. All entry
 * points sit in the companion object, so callers use them without an instance and pass a Context
 * that can host a dialog.
 */
package pl.velvenix.wfppit.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import pl.velvenix.domain.common.types.SynchronizationRequiredType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.LayoutConfirmationDialogBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutConflictOccuredDialogBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutHorizontalConfirmationDialogBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutInfoDialogBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutRetrySyncDialogBinding

class DialogHelper {

    companion object {
        private var currentDialog:AlertDialog? = null

        /**
         * A null confirmText or cancelText leaves the layout's own button label in place. The
         * description view is made visible only when a description is given; otherwise it keeps
         * its layout visibility. Confirm runs action and then dismisses the dialog, while cancel
         * only dismisses it.
         */
        fun showConfirmationDialog(
            context: Context,
            title: String,
            description: String? = null,
            confirmText: String? = null,
            cancelText: String? = null,
            action: () -> Unit
        ) {

            // Inflating with a null parent and attachToRoot false gives a standalone view that
            // setView can adopt.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_confirmation_dialog, null, false)
            val binding = LayoutConfirmationDialogBinding.bind(view)

            confirmText?.let { binding.confirmBtnTextView.setText(it) }
            cancelText?.let { binding.cancelBtnTextView.setText(it) }
            binding.confirmationDialogTitle.text = title
            description?.let {
                binding.confirmationDialogDescription.setText(it)
                binding.confirmationDialogDescription.visibility = View.VISIBLE
            }
            val alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            // Because action runs before dismiss, it runs while the dialog is still on screen, and
            // dismiss is not reached if action throws.
            binding.confirmBtn.setOnClickListener {
                action()
                alertDialog.dismiss()
            }
            binding.cancelConfirmationBtn.setOnClickListener { alertDialog.dismiss() }
            alertDialog.show()
            // The transparent drawable replaces the dialog's default window background, so the
            // custom layout's own shape and corners are what show.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * Only the title and action are passed, so the layout's default button labels are used and
         * no description is shown.
         */
        fun showConfirmationDialogWithDefaults(context: Context, title: String, action: () -> Unit) {
            showConfirmationDialog(context = context, title = title, action = action)
        }

        /**
         * Title and description are string resource ids resolved through the context. The
         * description id must be non-null here, or resolving it throws. The button labels always
         * come from R.string.confirm and R.string.cancel_text, not from the caller.
         */
        fun showHorizontalConfirmationDialog(
            context: Context,
            @StringRes title: Int,
            @StringRes description: Int?,
            action: () -> Unit
        ) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_horizontal_confirmation_dialog, null, false)
            val binding = LayoutHorizontalConfirmationDialogBinding.bind(view)

            binding.title.text = context.getString(title)
            binding.description.text = context.getString(description!!)
            binding.description.visibility = View.VISIBLE
            binding.confirmBtn.text = context.getString(R.string.confirm)
            binding.cancelBtn.text = context.getString(R.string.cancel_text)

            val alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()

            binding.confirmBtn.setOnClickListener {
                action()
                alertDialog.dismiss()
            }
            binding.cancelBtn.setOnClickListener { alertDialog.dismiss() }
            alertDialog.show()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * cancelAction is reached in two ways: from the cancel button, and from the cancel
         * listener when the dialog is cancelled by back press or an outside tap. The button path
         * calls dismiss(), which does not fire the cancel listener, so each path invokes
         * cancelAction once.
         */
        @SuppressLint("SetTextI18n")
        fun showConflictDialog(
            context: Context,
            cardNumber: String,
            label: String,
            action: () -> Unit,
            cancelAction: () -> Unit,
        ) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_conflict_occured_dialog, null, false)
            val binding = LayoutConflictOccuredDialogBinding.bind(view)

            val alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            // The label gets a suffix appended, so a label of "Card" is shown as "Card #:". The
            // lint suppression above covers this concatenated text.
            binding.cardNumberLabel.text = "$label #:"
            binding.cardNumber.text = cardNumber
            binding.confirmBtn.setOnClickListener {
                action()
                alertDialog.dismiss()
            }
            binding.conflictCancelBtn.setOnClickListener {
                cancelAction()
                alertDialog.dismiss()
            }

            alertDialog.setOnCancelListener { cancelAction() }
            alertDialog.show()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * With isCancelable false, back press and outside taps do not close the dialog, which
         * leaves the OK button as the only way out. Pressing OK invokes callback first and then
         * dismisses.
         */
        fun showInfoDialog(context: Context,
                           title: String,
                           description: String?,
                           isCancelable: Boolean,
                           callback: () -> Unit
        ) {

            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_info_dialog, null, false)
            val binding = LayoutInfoDialogBinding.bind(view)

            binding.infoDialogTitle.text = title
            // The description view is switched to visible only for a non-null description.
            description?.let {
                binding.infoDialogDescription.text = it
                binding.infoDialogDescription.visibility = View.VISIBLE
            }
            binding.infoDialogDescription.text = description
            val alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(isCancelable)
                .create()
            binding.okBtn.setOnClickListener {
                callback.invoke()
                alertDialog.dismiss()
            }
            alertDialog.show()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * This dialog cannot be cancelled, so the user must choose a button. Try-again dismisses
         * the dialog before running action, which is the reverse of the confirmation dialogs, so
         * this dialog is already closing when action runs.
         */
        fun showRetrySyncDialog(context: Context, action: () -> Unit) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_retry_sync_dialog, null, false)
            val binding = LayoutRetrySyncDialogBinding.bind(view)

            val alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(false)
                .create()

            binding.cancelRetrySyncBtn.setOnClickListener { alertDialog.dismiss() }
            binding.tryAgainBtn.setOnClickListener {
                alertDialog.dismiss()
                action()
            }
            alertDialog.show()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * The title and description come from resources, and the layout's default button labels
         * are kept.
         */
        fun showDistributeLeaveDialog(context: Context, action: () -> Unit) {
            val title = context.getString(R.string.distribute_leave_dialog_title)
            showConfirmationDialog(context = context,
                title = title,
                description = context.getString(R.string.distribute_leave_dialog_info),
                action = { action() })
        }

        /**
         * Explicit log-out and cancel labels are set, and no description is shown.
         */
        fun showLogoutConfirmationDialog(context: Context, action: () -> Unit) {
            val title = context.getString(R.string.logout_confirmation_message)
            showConfirmationDialog(context = context,
                title = title,
                confirmText = context.getString(R.string.log_out),
                cancelText = context.getString(R.string.cancel_text),
                action = { action() })
        }

        /**
         * Uses the same confirmation layout as logout, but the confirm button reads as OK.
         */
        fun showLogoutSyncCompletedDialog(context: Context,action: () -> Unit){
            val title = context.getString(R.string.logout_synchronization_completed_message)
            showConfirmationDialog(context = context,
                title = title,
                confirmText = context.getString(R.string.ok_btn),
                cancelText = context.getString(R.string.cancel_text),
                action = { action() }
            )
        }

        /**
         * The title defaults to the logout synchronization message. Only
         * REQUIRED_BEFORE_CHANGE_TYPE switches it to the change-type message, and every other type
         * keeps the default.
         */
        fun showSynchronizationRequiredDialog(synchronizationType: SynchronizationRequiredType, context: Context, action: () -> Unit) {
            var title = context.getString(R.string.logout_synchronization_required_message)
            if (synchronizationType == SynchronizationRequiredType.REQUIRED_BEFORE_CHANGE_TYPE) title = context.getString(R.string.change_type_synchronization_required_message)

            showConfirmationDialog(context = context,
                title = title,
                confirmText = context.getString(R.string.synchronize),
                cancelText = context.getString(R.string.cancel_text),
                action = { action() }
            )
        }

    }

}
