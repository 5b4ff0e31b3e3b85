/*
 * Registers back-press handlers tied to a lifecycle owner. The three extension functions all route
 * to BackPressCallbacks.register, and handleBackPress also hands the callback itself to its
 * handler.
 */
package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * System back handled by the screen while it is started.
 */
object BackPressCallbacks {
    fun register(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: () -> Unit) {
        // Tying the callback to owner removes it when owner is destroyed.
        dispatcher.addCallback(owner) { onBack() }
    }
}

fun OnBackPressedDispatcher.cursorUtil(owner: LifecycleOwner, onBack: () -> Unit) =
    BackPressCallbacks.register(this, owner, onBack)

fun OnBackPressedDispatcher.addBackPressedCallback(owner: LifecycleOwner, onBack: () -> Unit) =
    BackPressCallbacks.register(this, owner, onBack)

fun OnBackPressedDispatcher.addBackCallback(owner: LifecycleOwner, onBack: () -> Unit) =
    BackPressCallbacks.register(this, owner, onBack)

/**
 * onBack receives the callback, so it can disable or remove itself and let a later press reach
 * other handlers.
 */
fun handleBackPress(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: (OnBackPressedCallback) -> Unit) =
    dispatcher.addCallback(owner) { onBack(this) }
