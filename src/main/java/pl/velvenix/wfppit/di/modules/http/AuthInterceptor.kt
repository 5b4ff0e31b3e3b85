/*
 * Watches each HTTP response in the OkHttp chain and, when a request outside the three auth paths
 * comes back 401, posts UNAUTHORIZED to the shared LogoutHelper; the response is always returned
 * unchanged.
 */
package pl.velvenix.wfppit.di.modules.http

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val logoutHelper: LogoutHelper) : Interceptor {

    @Suppress("PrivatePropertyName")
    private val LOGGER: Logger = LoggerFactory.getLogger(AuthInterceptor::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request must be sent first, because the logout check reads the response code.
        val response = chain.proceed(request)

        // Auth endpoints are excluded so that a failed login or token refresh does not trigger a logout
        if (!request.url.encodedPath.endsWith("api/v9/auth/login")
            && !request.url.encodedPath.endsWith("api/v9/auth/token")
            && !request.url.encodedPath.endsWith("api/v7/auth/logout")
            && response.code == 401) {
            logoutHelper.actions.postValue(LogoutHelper.Action.UNAUTHORIZED)
            LOGGER.info("logged out")
        }

        return response
    }
}
