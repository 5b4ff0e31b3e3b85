/*
 * Starts enabled, and each b() call hands this instance to d.
 */
package androidx.activity

import functional.ValueCallback

class s_2(@JvmField val d: ValueCallback<q_2, Unit>)
    : q_2(true) {

	override fun b() {
		d.invoke(this)
	}
}
