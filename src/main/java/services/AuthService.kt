package services

import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * Stand-in for the single sign-on service (an OAuth identity provider), which cannot be had here.
 * It names a sign-in page and a token endpoint under the app's server URL; the backend stand-in
 * serves neither, so a single sign-on stops at the sign-in page. What the app does with the
 * identity provider's token (api/v9/auth/token) the backend stand-in does serve.
 */
object AuthService {
    private const val CLIENT_ID = "pit-mobile"
    private const val REDIRECT_URI = "pl.velvenix.wfppit.productiontest:/oauth2redirect"

    fun authorizationRequest(serverUrl: String): AuthorizationRequest {
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(serverUrl + "oauth/authorize"),
            Uri.parse(serverUrl + "oauth/token")
        )
        return AuthorizationRequest.Builder(configuration, CLIENT_ID, ResponseTypeValues.CODE, Uri.parse(REDIRECT_URI))
            .build()
    }
}
