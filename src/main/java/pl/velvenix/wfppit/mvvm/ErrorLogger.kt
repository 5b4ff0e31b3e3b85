package pl.velvenix.wfppit.mvvm

import io.sentry.Sentry

/**
 * Reports a failure the screen caught to Sentry.
 */
class ErrorLogger {
    fun log(error: Throwable) {
        Sentry.captureException(error)
    }
}
