package pl.velvenix.wfppit.domain.model

import codified.CodifiedValue
import kotlinx.serialization.Serializable

/**
 * The value is what is stored for a sync error; an unknown stored value reads back as GENERIC.
 */
@Serializable
enum class SyncErrorLogType(override val value: String) : CodifiedValue<String> {
    GENERIC("GENERIC"),
    DISTRIBUTION("DISTRIBUTION")
}
