/*
 * Draws a view state onto the card verification screen's binding and is called as a function with
 * each new state. Button visibility follows the two flags directly. The three-way match result
 * chooses one of three layouts for the digit field, the result icon and the photo-match chips. The
 * binding must be present when a state arrives.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.productiontest.R

class ScreenStateRenderer(private val screen: NEScopecardVerificationScreen) : (NEScopecardVerificationViewState) -> Unit {
    override fun invoke(screenState: NEScopecardVerificationViewState) {
        val shouldMultipleButtonsBeVisible = screenState.shouldMultipleButtonsBeVisible

        screen.binding!!.run {
            cardType.isVisible = screenState.isProceedBtnVisible
            additionalButton.isVisible = shouldMultipleButtonsBeVisible
            cardDetails.isVisible = shouldMultipleButtonsBeVisible

            // The text comes from the view state's scannedHouseholdNumber, not from the flow data.
            nECardData.setText(screenState.scannedHouseholdNumber)
            screenState.isCardLastFourMatched?.let { isCardLastFourMatched ->
                cardExpire.isVisible = true
                toolbarTitle.isVisible = false
                // A match locks the digit field with success borders and unlocks the photo-match
                // chips at full opacity, so the photo question can be answered.
                if (isCardLastFourMatched) {
                    cardDate.clearFocusAndHideKeyboard()
                    cardExpire.setImageDrawable(ContextCompat.getDrawable(this@ScreenStateRenderer.screen.requireContext(), R.drawable.ic_accepted_24dp))
                    cardDate.showSuccessBorders()

                    cardDate.setInputEnabled(false)
                    boxNo.setTextColor(this@ScreenStateRenderer.screen.requireContext().getColor(R.color.textDarkGray))
                    cardStatus.photoMatchTitle.alpha = 1f
                    cardStatus.photoMatchPicker.alpha = 1f
                    cardStatus.yesChip.isEnabled = true
                    cardStatus.noChip.isEnabled = true
                } else {
                    // A mismatch shows error borders and the denied icon, and disables the card
                    // inputs.
                    cardDate.showErrorBorders()
                    cardExpire.setImageDrawable(ContextCompat.getDrawable(this@ScreenStateRenderer.screen.requireContext(), R.drawable.ic_denied_24dp))
                    this@ScreenStateRenderer.screen.disableCardInputs()
                }
            } ?: run {
                // With no result yet, borders are reset, the icon is hidden, the toolbar title is
                // shown again and the card inputs are disabled.
                cardDate.resetBorders()
                cardExpire.isVisible = false
                toolbarTitle.isVisible = true
                this@ScreenStateRenderer.screen.disableCardInputs()
            }
        }
    }
}
