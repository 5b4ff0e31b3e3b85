/*
 * Forwards each system back invocation straight to the wrapped Action.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import functional.Action

class r_2(@JvmField val a: Action) : OnBackInvokedCallback {
	override fun onBackInvoked() {
		a.invoke()
	}
}
