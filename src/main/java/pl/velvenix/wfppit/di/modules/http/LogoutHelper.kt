package pl.velvenix.wfppit.di.modules.http

import androidx.lifecycle.MutableLiveData

/**
 * Carries the reason the user must be logged out; MainActivity observes actions and logs out on any
 * value. Posted from any thread (AuthInterceptor posts from OkHttp's).
 */
class LogoutHelper {

    val actions = MutableLiveData<Action>()

    enum class Action {
        NO_ACTION,
        UNAUTHORIZED,
        COUNTRY_NOT_SUPPORTED,
        CONFIG_CHANGED,
        FULL_SYNC_REQUIRED,
        INACTIVITY
    }
}
