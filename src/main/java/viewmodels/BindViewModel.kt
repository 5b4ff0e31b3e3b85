/*
 * Offers three more names for the mvvm createViewModel: two take the provider as their first
 * argument, and one is a ViewModelProvider extension. Each passes its arguments on unchanged.
 */
package viewmodels

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel

/**
 * createViewModel under the name some screens give it.
 */
fun <T : BaseViewModel> bindViewModel(provider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    createViewModel(provider, viewModelClass, navController, view)

fun <T : BaseViewModel> obtainViewModel(provider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    createViewModel(provider, viewModelClass, navController, view)

/**
 * The receiver serves as the provider; nothing beyond createViewModel's own behaviour is scoped
 * here.
 */
fun <T : BaseViewModel> ViewModelProvider.getScopedViewModel(viewModelClass: Class<T>, navController: NavController?, view: View?): T =
    createViewModel(this, viewModelClass, navController, view)
