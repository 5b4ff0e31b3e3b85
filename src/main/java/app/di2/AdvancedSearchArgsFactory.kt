/*
 * Produces one of three objects, chosen by the providerIndex fixed at construction: a key
 * generation spec, a screen's view model, or the advanced search screen's navigation arguments.
 * holder.instance supplies the object each branch reads, and its type must suit the branch or the
 * cast throws ClassCastException.
 */
package app.di2

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec

import androidx.compose.foundation.text.contextmenu.internal.z_2
import androidx.fragment.app.Fragment

import java.util.Arrays

import inject.Provider2
import inject.ProviderFactoryModule
import masterkey.KeyHelper
import navigationargs.NavigationArgumentsLookup

import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchScreen
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchScreenArgs
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen

class AdvancedSearchArgsFactory(
    component: Any?,
    @JvmField val holder: ProviderFactoryModule,
    @JvmField val providerIndex: Int
) : Provider2 {
    override fun get(): Any = when (providerIndex) {
        0 -> {
            val context = holder.instance as Context
            val spec: KeyGenParameterSpec
            // Both conditions must hold. A device on SDK 27 that has StrongBox, or one on SDK 30
            // without it, gets KeyHelper.defaultSpec instead.
            if (context.packageManager.hasSystemFeature("android.hardware.strongbox_keystore")
                && Build.VERSION.SDK_INT >= 28
            ) {
                // This describes a 256-bit GCM key with no padding, and the builder passes through
                // z_2.b before build().
                spec = z_2.b(
                    KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256)
                ).build()
            } else {
                spec = KeyHelper.defaultSpec
            }
            spec
        }
        1 -> {
            // The value is read from the screen's viewModelDelegate on every call to get().
            val screen = holder.instance as ForDistributionBoxDetailsScreen
            screen.viewModelDelegate.value
        }
        else -> {
            // Any providerIndex other than 0 or 1, for example 2 or 7, lands here.
            val fragment: Fragment = holder.instance as AdvancedSearchScreen
            val navArgsClass = AdvancedSearchScreenArgs::class
            val arguments = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Looks up the static fromBundle method of the arguments class once and caches it
            val methodCache = NavigationArgumentsLookup.methodCache
            // Arrays.copyOf keeps only the first entry of fromBundleSignature, so getMethod looks
            // for a fromBundle that takes exactly one parameter, and it throws
            // NoSuchMethodException if there is none.
            val method = methodCache[navArgsClass]
                ?: navArgsClass.java.getMethod(
                    "fromBundle",
                    *Arrays.copyOf(NavigationArgumentsLookup.fromBundleSignature, 1)
                ).also { methodCache.put(navArgsClass, it) }
            // The null receiver makes this a static call, with the fragment's Bundle as its only
            // argument.
            method.invoke(null, arguments) as AdvancedSearchScreenArgs
        }
    }
}
