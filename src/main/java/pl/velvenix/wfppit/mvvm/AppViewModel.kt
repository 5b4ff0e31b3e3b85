package pl.velvenix.wfppit.mvvm

/** The name some screens give the view model base whose state is one observed value. */
typealias AppViewModel<T> = ObservableViewModel<T>
