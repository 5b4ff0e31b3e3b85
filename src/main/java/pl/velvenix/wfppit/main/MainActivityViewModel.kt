package pl.velvenix.wfppit.main

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.work.WorkManager
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionStorage
import pl.velvenix.wfppit.utils.Clock
import pl.velvenix.wfppit.utils.ConditionCheck
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.hasSupportedSubType

/**
 * The main shell's view model, shared by MainActivity and the screens it hosts: logout, the lock
 * screen's timer and the checks MainActivity runs when it resumes.
 */
class MainActivityViewModel(
    val userSession: SessionStorage,
    private val loginInteractor: LoginInteractor,
    val logoutHelper: LogoutHelper,
    val workManager: WorkManager,
    val securityRequirementsChecker: ConditionCheck,
    val clock: Clock,
    val languageProvider: LanguageProvider,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val syncHelper: SyncHelper,
) : BaseViewModel() {

    val navigationEvent = MutableLiveData<NavDirections>()

    val languageChange = MutableLiveData<String>()

    /**
     * Emits once the session is closed, with the string resource of the message the login screen
     * shows (null for none).
     */
    val logoutEvent = MutableLiveData<Int?>()

    /**
     * The session itself keeps the version code of the app that last signed in.
     */
    val appVersionStorage get() = userSession

    /**
     * Locks the screen when it runs out, an hour after the last interaction, as MainActivity checks
     * on resume.
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(LOCK_AFTER_MILLIS, LOCK_AFTER_MILLIS) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            userSession.setScreenLocked(true)
            navigator.navigate(ActionOnlyNavDirections(R.id.showLockedScreen))
        }
    }

    fun restartCountDownTimer() {
        countDownTimer.cancel()
        countDownTimer.start()
    }

    /**
     * Schedules the forced sync when SetForceSyncWorker's check of the stored items allows it.
     */
    fun checkIfAnyUnsynchronizedItems() {
        viewModelScope.launch {
            setForceSyncWorker()
        }
    }

    /**
     * A user whose permissions are for a payment instrument sub type the app manages has access:
     * the app goes home; without one, the no-access screen stays.
     */
    fun checkAccessRights() {
        if (hasSupportedSubType(userSession.getPermissions())) {
            navigationEvent.value = ActionOnlyNavDirections(R.id.showHomeScreenGlobal)
        }
    }

    fun onLogoutClick() {
        logout()
    }

    /**
     * Signs out at the server and closes the session whatever the server answers, then lets
     * MainActivity go back to the login screen.
     */
    fun logout() {
        countDownTimer.cancel()
        viewModelScope.launch {
            loginInteractor.logout()
            logoutEvent.value = null
        }
    }

    /**
     * Clears the result of the last sync, so a screen shown again does not take it for a new one.
     */
    fun resetState() {
        syncHelper.syncStatus.value = null
    }

    companion object {
        private const val LOCK_AFTER_MILLIS = 60 * 60 * 1000L
    }
}
