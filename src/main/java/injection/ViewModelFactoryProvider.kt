package injection

/**
 * The screens' view model factory under the name MR's and BI's screens give it.
 */
typealias ViewModelFactoryProvider<T> = app.injection2.ViewModelFactory<T>
