package df

import android.util.Log

/**
 * Writes log lines to Android's log under the tag it was made for (see LoggerFactory.getLogger).
 */
class Logger(private val tag: String) {

    fun log(message: String) {
        Log.i(tag, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
