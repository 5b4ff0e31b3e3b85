/*
 * Builds the saved-state Bundle for a StateRegistry provider, choosing the path by
 * switching_field. Mode 0 reads a graph id from a NavHostFragment receiver and saves it under a
 * fixed key. Every other mode runs the ActivityHost's host manager until it settles, stops its
 * fragment lifecycle, and returns a new empty Bundle.
 */
package app.lambdas

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.crypto.aead.BundleFactory
import fragments.ActivityHost
import registry.StateRegistry

/**
 * Provides saved state bundles; switching_field selects whether receiver is a
 * NavHostFragment or an ActivityHost.
 */
class ArgumentsProvider(@JvmField val switching_field: Int, @JvmField val receiver: Any?) : StateRegistry.StateProvider {

    override fun buildArguments(): Bundle {
        when (this.switching_field) {
            0 -> {
                // The cast throws ClassCastException when receiver does not match the mode, so
                // each mode needs a receiver of the right type.
                val navHostFragment = this.receiver as NavHostFragment
                val graphId = navHostFragment.l0
                // A graph id of 0 counts as unset, so nothing is saved and the shared, immutable
                // Bundle.EMPTY is returned.
                if (graphId != 0) {
                    return BundleFactory.bundleOf(Pair("android-support-nav:fragment:graphId", graphId))
                }
                return Bundle.EMPTY
            }

            else -> {
                val activityHost = this.receiver as ActivityHost
                // Repeats until markState reports no further change.
                while (ActivityHost.markState(activityHost.getHostManager())) {
                }
                // ON_STOP is sent only after the loop above has finished.
                activityHost.fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                return Bundle()
            }
        }
    }
}
