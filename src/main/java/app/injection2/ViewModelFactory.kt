/*
 * Answers every ViewModelProvider request with whatever view model the wrapped Provider yields.
 */
package app.injection2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

open class ViewModelFactory<VM : ViewModel>(val viewModel: Provider<VM>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so a mismatch surfaces only where the
        // result is used.
        return viewModel.get() as T
    }
}
