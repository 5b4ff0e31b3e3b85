package pl.velvenix.wfppit.data

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel

/**
 * Gets a screen's view model with its navigator and message displayer set (createViewModel).
 */
object ViewModelFactories {
    fun <T : BaseViewModel> obtain(viewModelProvider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
        createViewModel(viewModelProvider, viewModelClass, navController, view)
}
