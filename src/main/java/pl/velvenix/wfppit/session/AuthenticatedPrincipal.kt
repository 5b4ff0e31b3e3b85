package pl.velvenix.wfppit.session

/**
 * The signed-in account: the access token the server issued and the name signed in with.
 */
data class AuthenticatedPrincipal(
    val accessToken: String,
    val username: String,
)
