package pl.velvenix.wfppit.ui.countries.ne.verification

import androidx.annotation.StringRes
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.utils.FeedbackSounds

/*
 * What Niger's verification screens and view models name the view model's state, navigation,
 * messages and sounds by.
 */

fun <T : Loadable> ObservableViewModel<T>.currentViewState(): T = value

fun <T : Loadable> ObservableViewModel<T>.updateViewState(state: T) {
    value = state
}

fun <T : Loadable> ObservableViewModel<T>.setViewState(change: T.() -> T) = updateViewState(value.change())

fun <T : Loadable> ObservableViewModel<T>.currentState(): T = value

fun <T : Loadable> ObservableViewModel<T>.updateState(state: T) = updateViewState(state)

/**
 * Leaves the screen: a scanner without the camera, a step cancelled.
 */
fun Navigator.goBack() = navigateBack()

fun Navigator.retry() = navigateBack()

fun MessageDisplayer.dismiss() = hideLoading()

fun MessageDisplayer.showStringRes(@StringRes res: Int, vararg args: Any) = showMessage(res, *args)

fun FeedbackSounds.notifySuccess() = playSuccess()

fun FeedbackSounds.notifyFailure() = playError()
