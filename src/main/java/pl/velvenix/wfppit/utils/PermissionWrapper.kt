package pl.velvenix.wfppit.utils

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.codified.enums.CodifiedEnumSerializer

/**
 * The user's permissions as the session stores them (JSON); a code no permission carries is kept as
 * Unknown.
 */
@Serializable
data class PermissionWrapper(
    val permissions: List<@Serializable(with = PermissionSerializer::class) CodifiedEnum<Permission, String>>,
)

object PermissionSerializer : CodifiedEnumSerializer<Permission>(Permission::class.java)
