/*
 * Declares the choose-type view model, whose observable state starts with loading off.
 */
package app.verification.chooseType

import pl.velvenix.wfppit.mvvm.ObservableViewModel

class VerificationChooseTypeViewModel :
	ObservableViewModel<TEVerificationChooseTypeScreenViewState>(TEVerificationChooseTypeScreenViewState(isLoading = false))
