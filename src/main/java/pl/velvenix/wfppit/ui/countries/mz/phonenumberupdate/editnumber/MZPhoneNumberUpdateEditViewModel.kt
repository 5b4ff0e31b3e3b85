/*
 * Holds the MZ number-edit screen's state, which starts with no card, no number and no loading,
 * together with the session source, the interactor and the session configuration the screen uses.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors.UpdatePhoneNumberInteractor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneNumberUpdateFlowData

/**
 * The edit screen's state; SaveNumberClickListener saves the number through the interactor.
 */
class MZPhoneNumberUpdateEditViewModel(
    val sessionProvider: AuthSessionSource,
    val interactor: UpdatePhoneNumberInteractor,
    val configuration: SessionConfig,
) : ObservableViewModel<MZPhoneNumberUpdateEditState>(MZPhoneNumberUpdateEditState()) {
    /**
     * Must be set from the screen's arguments before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneNumberUpdateFlowData: MZPhoneNumberUpdateFlowData
    val logger2: Logger = LoggerFactory.getLogger(MZPhoneNumberUpdateEditViewModel::class.java)
}
