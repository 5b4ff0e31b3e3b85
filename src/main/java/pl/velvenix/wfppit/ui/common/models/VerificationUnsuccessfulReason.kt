/*
 * Reasons a verification can be unsuccessful, each exposing through CodifiedValue a code string
 * identical to its constant name.
 */
package pl.velvenix.wfppit.ui.common.models

import codified.CodifiedValue

enum class VerificationUnsuccessfulReason(override val code: String) : CodifiedValue<String> {
    ID_NOT_FOUND("ID_NOT_FOUND"),
    CARD_NOT_FOUND("CARD_NOT_FOUND"),
    CARD_NOT_MATCHED("CARD_NOT_MATCHED"),
    PHOTO_NOT_MATCHED("PHOTO_NOT_MATCHED"),
    UPDATE_NUMBER("UPDATE_NUMBER"),
    CODE_NOT_RECEIVED("CODE_NOT_RECEIVED"),
    CODE_NOT_CORRECT("CODE_NOT_CORRECT")
}
