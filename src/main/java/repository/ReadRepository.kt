package repository

/**
 * Base of the read-side repositories, typed by the model they hold.
 */
interface ReadRepository<T>
