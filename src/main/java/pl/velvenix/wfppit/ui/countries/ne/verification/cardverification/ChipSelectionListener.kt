/*
 * Reacts to a change in the card-status chip group. Choosing the yes chip relabels the cardType
 * button with the verify text, shows it, hides the extra buttons and marks the flow SUCCESSFUL.
 * Any other result does the opposite and records PHOTO_NOT_MATCHED. The screen's binding must
 * exist when a chip changes. The view model's state and flow data are replaced with copies, and
 * the screen's renderer then draws the new state.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

class ChipSelectionListener(private val screen: NEScopecardVerificationScreen) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val checkedChip = group.findViewById<Chip>(checkedId)
        // An id that matches no chip gives null here, which compares unequal and so takes the
        // unsuccessful branch.
        val isChipDistributedSelected = (checkedChip == screen.binding!!.cardStatus.yesChip)

        screen.binding!!.run {
            if (isChipDistributedSelected) {
                cardType.setText(screen.getString(R.string.verify))
            } else {
                cardType.setText(screen.getString(R.string.proceed))
            }
        }

        val viewModel = screen.viewModel
        when (isChipDistributedSelected) {
            true -> {
                viewModel.value = viewModel.value
                        .copy(isProceedBtnVisible = true)
                        .copy(shouldMultipleButtonsBeVisible = false)
                // The reason is cleared so that an earlier PHOTO_NOT_MATCHED does not survive a
                // switch back to yes.
                viewModel.verificationFlowData = viewModel.verificationFlowData.copy(
                        verificationStatus = VerificationStatusType.SUCCESSFUL,
                        verificationUnsuccessfulReason = null)
            }
            false -> {
                viewModel.value = viewModel.value
                        .copy(isProceedBtnVisible = false)
                        .copy(shouldMultipleButtonsBeVisible = true)
                // Once the photo is rejected, this reason replaces whatever the digit check stored
                // before.
                viewModel.verificationFlowData = viewModel.verificationFlowData.copy(
                        verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                        verificationUnsuccessfulReason = VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED)
            }
        }
    }
}
