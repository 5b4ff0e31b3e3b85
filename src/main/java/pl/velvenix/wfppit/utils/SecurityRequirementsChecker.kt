package pl.velvenix.wfppit.utils

import android.app.KeyguardManager
import android.content.Context

/**
 * The app may only be used on a device protected by a screen lock (PIN, pattern, password or
 * biometrics); the lock screen relies on it.
 */
class SecurityRequirementsChecker(private val context: Context) : ConditionCheck {
    override fun isSatisfied(): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isDeviceSecure
    }
}
