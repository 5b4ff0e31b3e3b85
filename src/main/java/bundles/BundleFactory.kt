package bundles

import android.os.Bundle

/**
 * A Bundle of the pairs given, for its one caller, app/clicks2's ActionClickListener (the office
 * choice's result).
 */
object BundleFactory {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
