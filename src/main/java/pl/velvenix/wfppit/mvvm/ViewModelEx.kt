@file:JvmName("ViewModelExKt")

package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope with the state's loading flag set, and clears the flag when
 * block ends, also when it fails. While one such block runs, further calls are ignored, so a
 * repeated tap or scan does not start the work twice.
 */
fun <T : Loadable> ObservableViewModel<T>.launchLoadingSingular(block: suspend CoroutineScope.() -> Unit) {
    if (singularJob?.isActive == true) return
    singularJob = launchLoading(block)
}

/**
 * Runs block in the view model's scope with the state's loading flag set, and clears the flag when
 * block ends, also when it fails. Unlike launchLoadingSingular, every call starts its block.
 */
fun <T : Loadable> ObservableViewModel<T>.launchLoading(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        value = value.withLoading(true) as T
        try {
            block()
        } finally {
            @Suppress("UNCHECKED_CAST")
            value = value.withLoading(false) as T
        }
    }
