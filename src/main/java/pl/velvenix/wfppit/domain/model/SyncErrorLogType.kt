package pl.velvenix.wfppit.domain.model

import codified.CodifiedValue
import kotlinx.serialization.Serializable

/**
 * The value is what is stored for a sync error; an unknown stored value reads back as GENERIC.
 */
@Serializable
enum class SyncErrorLogType(val value: String) : CodifiedValue<String> {
    GENERIC("GENERIC"),
    DISTRIBUTION("DISTRIBUTION");

    override val code: String
        get() = value
}
