package pl.velvenix.wfppit.mvvm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

/**
 * The content drawn from the view model's state, again each time the state changes.
 */
@Composable
fun <T : Loadable> StatefulScreen(viewModel: ObservableViewModel<T>, content: @Composable (T) -> Unit) {
    viewModel.data.observeAsState(viewModel.value).value?.let { content(it) }
}
