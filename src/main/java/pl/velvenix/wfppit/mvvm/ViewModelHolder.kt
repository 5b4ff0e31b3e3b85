/*
 * Declares a type that exposes one Android ViewModel.
 */
package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.ViewModel

interface ViewModelHolder {
    val viewModel: ViewModel
}
