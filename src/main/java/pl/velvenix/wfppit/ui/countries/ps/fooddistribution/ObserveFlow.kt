package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import androidx.lifecycle.LiveData

/** The flow view model's state observed while the screen's view lives. */
fun <T> PSFoodDistributionBaseScreen.observeFlow(state: LiveData<T>, observer: (T) -> Unit) = observe(state, observer)
