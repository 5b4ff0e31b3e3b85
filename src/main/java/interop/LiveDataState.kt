package interop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/**
 * The live data's value as Compose state (null until it has one).
 */
@Composable
fun <T> LiveData<T>.collectState(): State<T?> = observeAsState()
