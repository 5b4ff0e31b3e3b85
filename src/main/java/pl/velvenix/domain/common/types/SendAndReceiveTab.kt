/*
 * Names the three send-and-receive tabs, each with a string code identical to its constant name.
 */
package pl.velvenix.domain.common.types

import codified.CodifiedValue
import kotlinx.serialization.Serializable

@Serializable
enum class SendAndReceiveTab(override val code: String) : CodifiedValue<String> {
    CARDS_HELD("CARDS_HELD"),
    HANDED_OVER("HANDED_OVER"),
    RECEIVE("RECEIVE"),
}
