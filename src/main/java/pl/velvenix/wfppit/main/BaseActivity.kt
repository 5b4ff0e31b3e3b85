package pl.velvenix.wfppit.main

import functional.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The base of the app's activities. An activity injects itself in onCreate; the injector it gets
 * then injects its fragments.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(this, observer)
    }

    /** Observes with one of the app's shared callbacks (a ValueCallback whose case picks the screen). */
    fun <T> observe(liveData: LiveData<T>, observer: ValueCallback<in T, *>) = liveData.observe(this) { observer.invoke(it) }
}
