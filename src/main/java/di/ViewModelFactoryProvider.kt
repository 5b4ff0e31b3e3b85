package di

/**
 * The screens' view model factory under the name some of them give it.
 */
typealias ViewModelFactoryProvider<T> = app.injection2.ViewModelFactory<T>
