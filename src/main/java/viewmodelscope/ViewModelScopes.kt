package viewmodelscope

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel

/**
 * The screens' view models under the name the MR verification method gives their creation.
 */
object ViewModelScopes {
    fun <T : BaseViewModel> obtain(viewModelProvider: ViewModelProvider, viewModelClass: Class<T>, navController: NavController?, view: View?): T =
        createViewModel(viewModelProvider, viewModelClass, navController, view)
}
