/*
 * Lists the send-and-receive actions a caller can request; through CodifiedValue, each constant
 * carries a string code identical to its own name.
 */
package pl.velvenix.domain.common.types

import codified.CodifiedValue
import kotlinx.serialization.Serializable

@Serializable
enum class DesiredSendAndReceiveAction(override val code: String) : CodifiedValue<String> {
    ADD_TO_OFFICE("ADD_TO_OFFICE"),
    ADD_FOR_DISTRIBUTION("ADD_FOR_DISTRIBUTION"),
    HANDOVER("HANDOVER"),
    CANCEL_HANDOVER("CANCEL_HANDOVER"),
    DENY_HANDOVER("DENY_HANDOVER"),
    ACCEPT("ACCEPT"),
    GET_DETAILS("GET_DETAILS"),
    CHANGE_SITE("CHANGE_SITE")
}
