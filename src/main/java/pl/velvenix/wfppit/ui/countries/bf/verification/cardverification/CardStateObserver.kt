/*
 * Redraws the card-verification screen each time the view model publishes a
 * BFCardVerificationViewState. The document number is always shown, and the rest depends on
 * isCardLastFourMatched: null gives a neutral input with the result views hidden, true gives an
 * accepted look with the input locked, and false gives error borders with the result views and
 * scan button shown.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardverification

import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.productiontest.R

class CardStateObserver(val screen: BFCardVerificationScreen) :
    (BFCardVerificationViewState) -> Unit {
    /**
     * Called by LiveData only while the view lifecycle is active, which is what keeps binding!!
     * non-null here.
     */
    override fun invoke(data: BFCardVerificationViewState) {
        screen.binding!!.title.text = data.documentNumber
        // Button visibility comes from the state only once a match result exists; in the null
        // branch primaryButton is hidden and progressBar is left as it was.
        data.isCardLastFourMatched?.let { isCardOk ->
            screen.binding!!.primaryButton.isVisible = data.isProceedBtnVisible
            screen.binding!!.progressBar.isVisible = data.isVerifyBtnVisible
            // A match disables the input and hides the keyboard, so the digits cannot change after
            // acceptance.
            if (isCardOk) {
                screen.binding!!.inputView.clearFocusAndHideKeyboard()
                screen.binding!!.container.isVisible = true
                screen.binding!!.cardInfo.isVisible = false
                screen.binding!!.secondaryButton.isVisible = false
                screen.binding!!.container.apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            screen.requireContext(),
                            R.drawable.ic_accepted_24dp
                        )
                    )
                }
                screen.binding!!.inputView.showSuccessBorders()
                screen.binding!!.inputView.setInputEnabled(false)
                screen.binding!!.cardFieldLabel.setTextColor(
                    screen.requireContext().getColor(R.color.textDarkGray)
                )
            } else {
                // The input stays editable, and secondaryButton, wired to onCardScanButtonClick,
                // is shown so the digits can be entered or scanned again.
                screen.binding!!.inputView.showErrorBorders()
                screen.binding!!.container.isVisible = true
                screen.binding!!.secondaryButton.isVisible = true
                screen.binding!!.cardInfo.isVisible = true
                screen.binding!!.container.apply {
                    setImageDrawable(ContextCompat.getDrawable(screen.requireContext(), R.drawable.ic_denied_24dp))
                }
            }
        } ?: let {
            screen.binding!!.inputView.resetBorders()
            screen.binding!!.container.isVisible = false
            screen.binding!!.secondaryButton.isVisible = true
            screen.binding!!.cardInfo.isVisible = false
            screen.binding!!.primaryButton.isVisible = false
        }
    }
}
