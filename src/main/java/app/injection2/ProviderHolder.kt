package app.injection2

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * The view model factory as the injectors name it where they hand a screen its
 * factory: a ViewModelFactory over the provider given.
 */
class ProviderHolder<VM : ViewModel>(viewModel: Provider<VM>) : ViewModelFactory<VM>(viewModel)
