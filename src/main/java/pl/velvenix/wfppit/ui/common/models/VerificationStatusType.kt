/*
 * Outcomes of a verification, each with a code string equal to its constant name.
 */
package pl.velvenix.wfppit.ui.common.models

import codified.CodifiedValue

enum class VerificationStatusType(override val code: String) : CodifiedValue<String> {
    SUCCESSFUL("SUCCESSFUL"),
    UNSUCCESSFUL("UNSUCCESSFUL"),
    INCONCLUSIVE("INCONCLUSIVE"),
    PENDING("PENDING")
}
