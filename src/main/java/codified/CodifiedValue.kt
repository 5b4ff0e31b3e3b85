package codified

/**
 * A constant that carries the code it is sent and stored under.
 */
interface CodifiedValue<T> {
    val code: T
}
