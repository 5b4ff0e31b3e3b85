package pl.velvenix.wfppit.mvvm

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import pl.velvenix.wfppit.utils.SoundEffectsPlayer

/**
 * Navigator and message displayer are reassigned on every call. A null NavController gives no-op
 * navigation, and a null view makes messages go nowhere.
 */
fun <T : BaseViewModel> createViewModel(
    viewModelProvider: ViewModelProvider,
    viewModelClass: Class<T>,
    navController: NavController?,
    view: View?,
): T {
    val viewModel = viewModelProvider.get(viewModelClass.kotlin)
    viewModel.navigator = if (navController != null) DefaultNavigator(navController) else NoOpNavigator()
    val messageDisplayer: MessageDisplayer
    if (view != null) {
        val viewRef = ViewRef(view)
        val context = view.context
        val soundEffectsPlayer = SoundEffectsPlayer(context)
        messageDisplayer = ViewMessageDisplayer(viewRef, soundEffectsPlayer)
    } else {
        messageDisplayer = NullMessageDisplayer()
    }
    viewModel.messageDisplayer = messageDisplayer
    return viewModel
}

/**
 * For a screen inside a nested navigation host (a dialog's own graph): the view model navigates with
 * the host's controller that the screen passes, as createViewModel does.
 */
fun <T : BaseViewModel> createViewModelNestedNavigationAware(
    viewModelProvider: ViewModelProvider,
    viewModelClass: Class<T>,
    navController: NavController?,
    view: View?,
): T = createViewModel(viewModelProvider, viewModelClass, navController, view)
