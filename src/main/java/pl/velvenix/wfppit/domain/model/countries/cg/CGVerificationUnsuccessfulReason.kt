/*
 * Why a verification was unsuccessful; optional, stored by constant name.
 */
package pl.velvenix.wfppit.domain.model.countries.cg

enum class CGVerificationUnsuccessfulReason {
    ID_NOT_FOUND,
    CARD_NOT_MATCHED,
    NOT_FAMILY_MEMBER,
}
