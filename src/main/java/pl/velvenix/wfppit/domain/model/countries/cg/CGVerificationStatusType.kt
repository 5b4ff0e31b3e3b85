/*
 * A verification's outcome, stored by constant name; status must be given.
 */
package pl.velvenix.wfppit.domain.model.countries.cg

enum class CGVerificationStatusType {
    SUCCESSFUL,
    UNSUCCESSFUL,
    INCONCLUSIVE,
}
