/*
 * The family member kinds a verification records, stored by constant name.
 */
package pl.velvenix.wfppit.domain.model.countries.cg

enum class CGFamilyMemberType {
    PRINCIPAL,
    ADULT,
    MINOR,
    NOT_FAMILY_MEMBER,
}
