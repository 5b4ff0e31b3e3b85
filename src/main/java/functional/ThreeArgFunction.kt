package functional

/** A function that takes three arguments. */
fun interface ThreeArgFunction<P1, P2, P3, R> : Function<R> {

  /**
   * The only abstract method, so a lambda can implement this fun interface.
   */
  fun invoke(p1: P1, p2: P2, p3: P3): R
}
