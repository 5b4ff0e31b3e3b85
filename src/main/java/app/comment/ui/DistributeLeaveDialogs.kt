package app.comment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

/** The same as lowered Kotlin calls it (the bank card check's): modifier first, the icon slot left to its default. */
fun DistributeLeaveDialog(modifier: Modifier?, title: String, info: String, cancelText: String, confirmText: String, onCancel: () -> Unit,
    onConfirm: () -> Unit, icon: Any?, composer: Composer, changed: Int, default: Int) =
    Lowered.call(composer) { DistributeLeaveDialog(title, info, cancelText, confirmText, onCancel, onConfirm, modifier ?: Modifier) }
