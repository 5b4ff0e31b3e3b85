/*
 * Gives dialogs Dagger injection and hands the dialog's injector to its own child fragments
 * through HasAndroidInjector.
 */
package pl.velvenix.wfppit.main

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The base of the app's dialogs; injected when attached, like BaseFragment.
 */
abstract class BaseDialogFragment : DialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the @Inject fields before any later lifecycle
        // callback can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
