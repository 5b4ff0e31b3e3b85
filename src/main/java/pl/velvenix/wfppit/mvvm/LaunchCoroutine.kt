package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block in the view model's scope.
 */
fun launchCoroutine(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.viewModelScope.launch(block = block)

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(this, block)

/**
 * The same, called on the view model (South Sudan's card scanner).
 */
@JvmName("launchCoroutineOn")
fun ViewModel.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(this, block)

/**
 * The same, as South Sudan's beneficiary choice names it.
 */
fun ViewModel.launchAsync(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(this, block)
