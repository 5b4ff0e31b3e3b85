/*
 * Gives screens several names for one operation. Each function forwards its provider, class,
 * NavController and View unchanged to the mvvm createViewModel, and the extension forms pass their
 * receiver as the provider. The typealias only renames app.injection2.ViewModelFactory.
 */
package viewmodel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel

/** The screens' view model factory under the name MR's document scanner gives it. */
typealias ViewModelFactoryProvider<T> = app.injection2.ViewModelFactory<T>

/*
 * The names some screens obtain their view model under: createViewModel's.
 */

fun <T : BaseViewModel> ViewModelProvider.get(viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    createViewModel(this, viewModelClass, navController, view)

fun <T : BaseViewModel> ViewModelProvider.getViewModel(viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    createViewModel(this, viewModelClass, navController, view)

fun <T : BaseViewModel> obtainViewModel(provider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    createViewModel(provider, viewModelClass, navController, view)

/**
 * Without JvmName this top-level getViewModel would clash on the JVM with the extension above.
 * That extension compiles to a static method with the same parameters: provider, class,
 * controller, view.
 */
@JvmName("getViewModelOf")
fun <T : BaseViewModel> getViewModel(provider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    createViewModel(provider, viewModelClass, navController, view)

/**
 * Fully qualified, so the call plainly targets the mvvm function and not this same-named one.
 */
fun <T : BaseViewModel> createViewModel(provider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    pl.velvenix.wfppit.mvvm.createViewModel(provider, viewModelClass, navController, view)

fun <T : BaseViewModel> bindViewModel(provider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    pl.velvenix.wfppit.mvvm.createViewModel(provider, viewModelClass, navController, view)
