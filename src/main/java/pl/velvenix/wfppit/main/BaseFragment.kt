package pl.velvenix.wfppit.main

import functional.ValueCallback
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.mvvm.Message

/**
 * The base of the app's screens. Its @Inject fields, and those of the screen, are filled when it
 * is attached; it also injects its child fragments.
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Observes for as long as the screen's view exists, so call it from onCreateView or later.
     */
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, observer)
    }

    /** Observes with one of the app's shared callbacks (a ValueCallback whose case picks the screen). */
    fun <T> observe(liveData: LiveData<T>, observer: ValueCallback<in T, *>) = liveData.observe(viewLifecycleOwner) { observer.invoke(it) }

    /**
     * Observes a view model's events (BI's document scanner) as observe does.
     */
    fun <T> observeEvent(liveData: LiveData<T>, observer: (T) -> Unit) = observe(liveData, observer)

    /**
     * observe, as the distribute flow's beneficiary screens and Mozambique's scope card steps name it.
     */
    fun <T> observeData(liveData: LiveData<T>, observer: (T) -> Unit) = observe(liveData, observer)

    /**
     * Collects the flow for as long as the screen's view exists.
     */
    fun <T> bindSuspend(flow: Flow<T>, action: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { flow.collect(action) }
    }

    /**
     * Only the navigation graph's start destination counts as top level.
     */
    fun appBarConfiguration(): AppBarConfiguration = AppBarConfiguration(findNavController().graph)

    /**
     * The same configuration, as the screens that read it as a property name it.
     */
    val appBarConfiguration: AppBarConfiguration get() = appBarConfiguration()

    /**
     * The snackbar shown last: one waiting for another to leave is held by the library only weakly.
     */
    private var snackbar: Snackbar? = null

    fun showSnackBarMessage(message: String?) {
        view?.let { snackbar = Snackbar.make(it, message.orEmpty(), Snackbar.LENGTH_LONG).apply { show() } }
    }

    /**
     * A message its view model sent through its channel.
     */
    fun displayMessage(message: Message) {
        showSnackBarMessage(message.text(requireContext()))
    }

    fun navigate(directions: NavDirections, navController: NavController = findNavController(), navOptions: NavOptions? = null) {
        navController.navigate(directions, navOptions)
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Goes up from the screen, as the cancel buttons of the add of cards and the check of the
     * beneficiary do.
     */
    fun navigateUp() {
        findNavController().navigateUp()
    }
}
