/*
 * Filters network failures before passing them on. Connectivity, SSL, cancellation and permission-
 * or feature-flag-change exceptions are dropped silently. Socket timeouts send only a fixed
 * "Timeout!" message, and every other throwable is handed to x2_2.b().y.
 */
package pl.velvenix.wfppit.utils

import io.sentry.x2_2
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

object NetworkErrorReporter {

    @JvmStatic
    fun reportNetworkError(throwable: Throwable) {
        // Matching uses isInstance, so subclasses of the listed types are dropped too.
        if (listOf(
                UnknownHostException::class,
                SocketException::class,
                ConnectException::class,
                SSLHandshakeException::class,
                SSLException::class,
                CancellationException::class,
                PermissionsChangedException::class,
                FeatureFlagsChangedException::class
            ).any { it.isInstance(throwable) } ||
            (throwable is SynchronizationException && throwable.b()?.a?.n == 401)
        ) {
            return
        } else if (throwable is SocketTimeoutException) {
            x2_2.b().A("Timeout!")
        } else {
            x2_2.b().y(throwable)
        }
    }
}
