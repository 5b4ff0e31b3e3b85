package lp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * A screen's content drawn from its view model's state, again each time the state changes.
 */
@Composable
fun <T : Loadable> SuccessContentBlock(viewModel: ObservableViewModel<T>, content: @Composable (T) -> Unit) {
    content(viewModel.data.observeAsState(viewModel.value).value)
}
