/*
 * Adapts HomeScreen.AlwaysFalse to b_2.a_2: a() returns false, and equality and hashing rest on
 * that shared delegate, so any two adapters whose delegate is AlwaysFalse compare equal.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import h5.b_2
import kotlin.jvm.internal.FunctionAdapter

class HomeScreenFunctionAdapter : b_2.a_2, FunctionAdapter {
    override fun a(): Boolean {
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return HomeScreen.AlwaysFalse
    }

    override fun equals(other: Any?): Boolean {
        if (other is b_2.a_2 && other is FunctionAdapter) {
            return HomeScreen.AlwaysFalse == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return HomeScreen.AlwaysFalse.hashCode()
    }
}
