package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope.
 */
fun ViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

/**
 * Runs block in the view model's scope (the same as launchInViewModelScope, under the name Burkina
 * Faso's comment dialog gives it).
 */
fun ViewModel.runInViewModelAsync(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelScope(block)

/** The name Burkina Faso's card check's click listeners give launchInViewModelScope. */
fun launchInScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInViewModelScope(block)

/** The name Jordan's bank card check gives launchInViewModelScope (the view model's scope runs on the main thread). */
fun ViewModel.launchMain(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelScope(block)
