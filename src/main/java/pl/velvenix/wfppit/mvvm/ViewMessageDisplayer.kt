package pl.velvenix.wfppit.mvvm

import android.app.AlertDialog
import android.widget.ProgressBar
import com.google.android.material.snackbar.Snackbar
import pl.velvenix.wfppit.utils.FeedbackSounds

/**
 * Shows messages as snackbars on the screen's view and progress as a dialog that cannot be
 * cancelled. Errors also play the error sound. Once the view is gone, calls do nothing.
 */
class ViewMessageDisplayer(
    private val viewRef: ViewRef,
    private val feedbackSounds: FeedbackSounds,
) : MessageDisplayer {
    private var loadingDialog: AlertDialog? = null

    /**
     * The snackbar shown last. One that waits for another to leave is held by the library only
     * weakly: without this, a garbage collection meanwhile drops it and its message never shows.
     */
    private var snackbar: Snackbar? = null

    override fun showLabel(labelProvider: MessageDisplayer.LabelProvider) = showLabel(labelProvider, Snackbar.LENGTH_LONG)

    override fun showLabel(labelProvider: MessageDisplayer.LabelProvider, duration: Int) {
        val view = viewRef.get() ?: return
        snackbar = Snackbar.make(view, labelProvider.getLabel(view.context), duration).apply { show() }
    }

    override fun showError(labelProvider: MessageDisplayer.LabelProvider) {
        feedbackSounds.playError()
        showLabel(labelProvider)
    }

    override fun showLoading() {
        val view = viewRef.get() ?: return
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(view.context)
                .setView(ProgressBar(view.context))
                .setCancelable(false)
                .show()
        }
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
