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

/**
 * The same for lowered code, which hands its composer in (what InteropUtils, out,
 * names rememberOffsetState).
 */
object LiveDataStates {
    fun rememberOffsetState(liveData: LiveData<*>, composer: androidx.compose.runtime.Composer): State<Any?> =
        composeutils.Lowered.call(composer) { (liveData as LiveData<Any?>).observeAsState() }
}
