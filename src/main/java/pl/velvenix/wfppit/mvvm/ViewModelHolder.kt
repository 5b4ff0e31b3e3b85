package pl.velvenix.wfppit.mvvm

interface ViewModelHolder {
    /**
     * Implementers must always supply a non-null ViewModel.
     */
    val viewModel: ViewModel
}
