package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.documentphotomatch

import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen

/**
 * The back arrow of the photo match's title bar (the duplicate-ID ScreenContentLambda's case 6 builds
 * it with case 2): it goes back, as the system back does.
 */
class DocumentPhotoMatchAction(val screen: TESimCardVerificationDocumentPhotoMatchScreen, val index: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.navigator.navigateUp()
    }
}
