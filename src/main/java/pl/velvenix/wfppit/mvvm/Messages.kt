@file:JvmName("Messages")

package pl.velvenix.wfppit.mvvm

import androidx.annotation.StringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException

fun MessageDisplayer.showStringRes(@StringRes res: Int) {
    showLabel(MessageDisplayer.StringResProvider(res))
}

fun MessageDisplayer.showStringRes(@StringRes res: Int, duration: Int) {
    showLabel(MessageDisplayer.StringResProvider(res), duration)
}

/**
 * The args fill the string's format placeholders.
 */
fun MessageDisplayer.showMessage(@StringRes res: Int, vararg args: Any) {
    showLabel(MessageDisplayer.StringResProvider(res, args.toList()))
}

fun MessageDisplayer.showMessage(@StringRes text: Int) = showMessage(text, *emptyArray<Any>())

/**
 * A UseCaseException shows its own string; any other error shows the generic one.
 */
fun MessageDisplayer.showError(error: Throwable) {
    val res = if (error is UseCaseException) error.stringResId else R.string.something_went_wrong
    showError(MessageDisplayer.StringResProvider(res))
}

/**
 * An alert of the scan screens: the args fill the string's placeholders, or, given none, the most
 * scans allowed does.
 */
fun displayAlert(messageDisplayer: MessageDisplayer, @StringRes res: Int, vararg args: Any?, maxNumberOfScans: Int) {
    messageDisplayer.showMessage(res, *args.filterNotNull().ifEmpty { listOf(maxNumberOfScans) }.toTypedArray())
}

/**
 * An error a screen caught, shown as showError tells it (South Sudan's card scanner).
 */
fun handleError(errorHandler: MessageDisplayer, e: Exception) = errorHandler.showError(e)
