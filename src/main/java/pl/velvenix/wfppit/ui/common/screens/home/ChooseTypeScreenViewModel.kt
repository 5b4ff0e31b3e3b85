package pl.velvenix.wfppit.ui.common.screens.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The choice of the payment instrument sub type a scope card user works with.
 */
class ChooseTypeScreenViewModel(
    val flowSession: AuthSessionSource,
    val logoutHelper: LogoutHelper,
    sessionConfig: SessionConfig,
) : BaseViewModel() {

    /**
     * The sub types the user's permissions allow.
     */
    val data: LiveData<List<PaymentInstrumentSubType>> = MutableLiveData(sessionConfig.supportedSubTypes)

    val userState: LiveData<UserState> =
        flowSession.getUserLiveData().map { if (it != null) UserState.LOGGED else UserState.LOGGED_OUT }

    /**
     * Shown while a half of a sync runs, as the screen posts from the sync's progress; hidden when
     * the user calls the sync off.
     */
    val progressState = MutableLiveData<ProgressState>()

    /**
     * Keeps the chosen sub type in the session and opens the home screen for it.
     */
    fun setInstrumentType(subType: PaymentInstrumentSubType) {
        flowSession.setPaymentInstrumentSubTypeAndItemType(subType)
        navigator.navigate(ActionOnlyNavDirections(R.id.showHomeScreenGlobal))
    }
}
