package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/*
 * The names the country screens read and write an ObservableViewModel's state under: all stand for
 * its value.
 */

var <T : Loadable> ObservableViewModel<T>.state: T
    get() = value
    set(state) {
        value = state
    }

var <T : Loadable> ObservableViewModel<T>.viewState: T
    get() = value
    set(state) {
        value = state
    }

val <T : Loadable> ObservableViewModel<T>.currentState: T get() = value

fun <T : Loadable> ObservableViewModel<T>.currentState(): T = value

@JvmName("replaceState")
fun <T : Loadable> ObservableViewModel<T>.setState(state: T) {
    value = state
}

fun <T : Loadable> ObservableViewModel<T>.updateState(state: T) {
    value = state
}

val <T : Loadable> ObservableViewModel<T>.stateOrInitial: T get() = value

/**
 * The state changed by change, applied to the current one.
 */
fun <T : Loadable> ObservableViewModel<T>.setValue(change: T.() -> T) {
    value = value.change()
}

/**
 * Observes for as long as the view model lives.
 */
fun <T> BaseViewModel.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    val onChanged = Observer<T> { observer(it) }
    liveData.observeForever(onChanged)
    addCloseable { liveData.removeObserver(onChanged) }
}
