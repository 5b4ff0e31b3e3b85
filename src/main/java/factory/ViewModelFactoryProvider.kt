package factory

/**
 * The screens' view model factory under the name BI's screens give it.
 */
typealias ViewModelFactoryProvider<T> = app.injection2.ViewModelFactory<T>
