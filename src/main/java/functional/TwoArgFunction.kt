package functional

/** A function that takes two arguments. */
fun interface TwoArgFunction<P1, P2, R> : Function<R> {

  /**
   * The only abstract method, so a lambda can implement this fun interface.
   */
  fun invoke(p1: P1, p2: P2): R
}
