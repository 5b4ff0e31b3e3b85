package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/**
 * The signed-in user, as the server returns it at sign-in; the session keeps it as JSON. The
 * country code may be missing, and then no country is chosen; officeId is the user's office.
 */
@Serializable
data class User(
    val id: String,
    val email: String,
    val identifier: String,
    val firstName: String,
    val lastName: String,
    val countryCode: String?,
    val officeId: String? = null,
)

/** The last name under the name the Template SIM card confirmation reads it. */
val User.secondName: String get() = lastName
