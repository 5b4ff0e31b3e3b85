package pl.velvenix.wfppit.mvvm

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * A message a view model sends its screen through a channel the screen observes (Burundi's return
 * scanner); the screen shows it with displayMessage.
 */
sealed class Message {
    abstract fun text(context: Context): String

    /** The string's format placeholders are filled by the args. */
    class MessageResource(@StringRes val res: Int, val args: List<Any?> = emptyList()) : Message() {
        override fun text(context: Context): String = context.getString(res, *args.toTypedArray())
    }
}

fun MutableLiveData<Message>.showMessage(message: Message) {
    value = message
}

fun MutableLiveData<Message>.showResourceMessage(@StringRes res: Int) = showMessage(Message.MessageResource(res))

/**
 * As showError tells it: a UseCaseException's own string, else the generic one.
 */
fun MutableLiveData<Message>.showException(error: Throwable) =
    showResourceMessage(if (error is UseCaseException) error.stringResId else R.string.something_went_wrong)

/**
 * A failure shown as showError tells it (Burundi's cancel scanner, online); errors show for as
 * long as the screen shows them.
 */
fun showException(messageDisplayer: MessageDisplayer, error: Throwable, @Suppress("UNUSED_PARAMETER") messageId: Int) =
    messageDisplayer.showError(error)

/**
 * A failure reported to Sentry, then shown (Burundi's cancel scanner, offline).
 */
fun reportException(messageDisplayer: MessageDisplayer, error: Throwable, messageId: Int) {
    ErrorLogger().log(error)
    showException(messageDisplayer, error, messageId)
}
