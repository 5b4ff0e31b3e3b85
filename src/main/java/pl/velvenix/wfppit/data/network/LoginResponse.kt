package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.utils.Permission
import pl.velvenix.wfppit.utils.PermissionSerializer

/**
 * The server's answer to a sign-in: the token for the following calls, the user, the offices and
 * the user's permissions (a code no permission carries is kept as Unknown).
 */
@Serializable
data class LoginResponse(
    val accessToken: String,
    val user: User,
    val offices: List<Office> = emptyList(),
    val permissions: List<@Serializable(with = PermissionSerializer::class) CodifiedEnum<Permission, String>> = emptyList(),
)
