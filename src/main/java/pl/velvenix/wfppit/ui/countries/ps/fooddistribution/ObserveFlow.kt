package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.lifecycle.LiveData
import functional.ValueCallback

/** The flow view model's state observed while the screen's view lives. */
fun <T> PSFoodDistributionBaseScreen.observeFlow(state: LiveData<T>, observer: (T) -> Unit) = observe(state, observer)

/** The same with one of the app's shared callbacks. */
fun <T> PSFoodDistributionBaseScreen.observeFlow(state: LiveData<T>, observer: ValueCallback<in T, *>) = observe(state, observer)
