package functional

/** A function that takes one argument. */
fun interface ValueCallback<P1, R> : Function<R> {

  /**
   * The only abstract method, so a lambda can implement this fun interface.
   */
  fun invoke(p1: P1): R
}
