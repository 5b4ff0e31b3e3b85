/*
 * Supplies, by providerIndex, either string resources backed by the holder's Activity or the
 * parsed SimpleSearchScreenArgs of the holder's fragment. Every index other than 0 takes the
 * fragment branch, so holder.instance must be a SimpleSearchScreen there.
 */
package app.di2

import android.app.Activity

import androidx.fragment.app.Fragment

import java.util.Arrays

import inject.Provider2
import inject.ProviderFactoryModule

import navigationargs.NavigationArgumentsLookup

import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreenArgs

import pl.velvenix.wfppit.utils.ActivityStringResources

class SimpleSearchArgsFactory(
    component: Any?,
    @JvmField val holder: ProviderFactoryModule,
    @JvmField val providerIndex: Int
) : Provider2 {
    override fun get(): Any = when (providerIndex) {
        0 -> {
            val activity = holder.instance as Activity
            ActivityStringResources(activity)
        }
        else -> {
            val fragment: Fragment = holder.instance as SimpleSearchScreen
            val navArgsClass = SimpleSearchScreenArgs::class
            val arguments = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Looks up the static fromBundle method of the arguments class once and caches it
            val methodCache = NavigationArgumentsLookup.methodCache
            // Arrays.copyOf trims the signature to its first entry, so getMethod looks for a
            // fromBundle with one parameter and throws NoSuchMethodException if there is none.
            val method = methodCache[navArgsClass]
                ?: navArgsClass.java.getMethod(
                    "fromBundle",
                    *Arrays.copyOf(NavigationArgumentsLookup.fromBundleSignature, 1)
                ).also { methodCache.put(navArgsClass, it) }
            // invoke with a null receiver calls the static method with the fragment's Bundle.
            method.invoke(null, arguments) as SimpleSearchScreenArgs
        }
    }
}
