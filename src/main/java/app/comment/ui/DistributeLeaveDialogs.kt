package app.comment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composeutils.Lowered
import functional.Action

/** DistributeLeaveDialog as lowered Java shows it (simcards' ScreenContentLambda's case 2): the icon and modifier slots left to their defaults. */
object DistributeLeaveDialog {
    @JvmStatic
    fun show(icon: Any?, title: String, info: String, cancelText: String, confirmText: String, onCancel: Action<*>,
        onConfirm: Action<*>, modifier: Any?, composer: Composer, changed: Int, defaults: Int) =
        Lowered.call(composer) { DistributeLeaveDialog(title, info, cancelText, confirmText, { onCancel.invoke() }, { onConfirm.invoke() }) }

    /** As the Template SIM card code request shows it from source. */
    @Composable
    fun show(title: String, info: String, cancelText: String, confirmText: String, onCancel: () -> Unit, onConfirm: () -> Unit) =
        DistributeLeaveDialog(title, info, cancelText, confirmText, onCancel, onConfirm)
}
