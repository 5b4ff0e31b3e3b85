package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/** The LiveData's value as Compose state: null until it holds one. */
@Composable
fun <T> LiveData<T>.observeAsComposeState(): State<T?> = observeAsState()
