/*
 * Kinds of item a verification can cover, each coded by its own name.
 */
package pl.velvenix.wfppit.ui.common.models

import codified.CodifiedValue

enum class VerificationItemType(override val code: String) : CodifiedValue<String> {
    SIMCARD("SIMCARD"),
    BANKCARD("BANKCARD"),
    SCOPECARD("SCOPECARD"),
    MIXED("MIXED")
}
