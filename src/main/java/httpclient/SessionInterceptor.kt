package httpclient

import okhttp3.Interceptor
import okhttp3.Response
import pl.velvenix.wfppit.session.SessionStorage

/**
 * Sends the signed-in principal's access token as a bearer token with every request; with no one
 * signed in the request goes out unchanged.
 */
class SessionInterceptor(private val sessionStorage: SessionStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = sessionStorage.getPrincipalLiveData().value?.accessToken
            ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
    }
}
