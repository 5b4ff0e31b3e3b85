package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

/**
 * Sign-in with the user's credentials, as the login screen builds it.
 */
@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
)
