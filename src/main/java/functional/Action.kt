package functional

/** A function that takes no arguments. */
fun interface Action<R> : Function<R> {

  /**
   * The only abstract method, so a lambda can implement this fun interface.
   */
  fun invoke(): R
}
