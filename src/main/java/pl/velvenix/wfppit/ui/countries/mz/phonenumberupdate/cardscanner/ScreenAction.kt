package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner

// Id 0 navigates back, any other id resumes scanning and clears the last scanned code.
class ScreenAction(
    private val screen: MZPhoneNumberUpdateCardScannerScreen, private val id: Int
) : () -> Unit {
    /**
     * id 1 applies the same reset as the screen's onResume, so scanning restarts without leaving.
     */
    override fun invoke() {
        when (id) {
            0 -> screen.viewModel.navigator.navigateBack()
            else -> screen.viewModel.setValue(screen.viewModel.value.copy(resume = true).copy(scannedCodeLabel = null))
        }
    }
}
