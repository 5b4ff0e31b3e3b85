/*
 * Maps the checked radio button to a family member type and rewrites the verification state to
 * match it. A household member gives a successful state that is not yet completed, with the
 * comment and failure reason cleared. A non-member gives a completed unsuccessful state with
 * reason NOT_FAMILY_MEMBER.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.widget.RadioGroup
import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.productiontest.R

class CGVerificationFamilyRadioListener(val screen: CGVerificationScreen) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any unknown id falls back to NOT_FAMILY_MEMBER, including -1, which
        // RadioGroup.clearCheck reports; the back handler calls clearCheck before it resets state,
        // so that reset overwrites the state written here.
        val familyMemberType = when (checkedId) {
            R.id.rbPrincipalHousehold -> CGFamilyMemberType.PRINCIPAL
            R.id.rbAdultFamilyMember -> CGFamilyMemberType.ADULT
            R.id.rbMinorFamilyMember -> CGFamilyMemberType.MINOR
            R.id.rbNotFamilyMember -> CGFamilyMemberType.NOT_FAMILY_MEMBER
            else -> CGFamilyMemberType.NOT_FAMILY_MEMBER
        }

        screen.viewModel.let {
            // Loading is set true in both branches, and familyMemberType is applied last to
            // whichever state is built.
            it.value = (if (familyMemberType != CGFamilyMemberType.NOT_FAMILY_MEMBER) {
                it.value.withLoading(true)
                    .withCompleted(false)
                    .copy(comment = null)
                    .withUnsuccessfulReason(null)
                    .withStatusType(CGVerificationStatusType.SUCCESSFUL)
            } else {
                it.value.withCompleted(true)
                    .withLoading(true)
                    .withStatusType(CGVerificationStatusType.UNSUCCESSFUL)
                    .withUnsuccessfulReason(CGVerificationUnsuccessfulReason.NOT_FAMILY_MEMBER)
            })
                .copy(familyMemberType = familyMemberType)
        }
    }
}
