package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

/**
 * Sign-in with the access token of the user's single sign-on.
 */
@Serializable
data class TokenRequest(
    val accessToken: String,
)
