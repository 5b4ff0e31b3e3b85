package bundles

import android.os.Bundle

/**
 * Written from its one caller, app/clicks2's ActionClickListener (the office choice's result): a Bundle of
 * the pairs given.
 */
object BundleFactory {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
