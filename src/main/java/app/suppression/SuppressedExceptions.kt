/*
 * Looks up Throwable's addSuppressed and getSuppressed reflectively once, when SuppressedMethods
 * is first touched, and wraps them in two calls. When a lookup finds nothing, addSuppressed does
 * nothing and suppressedExceptions returns an empty list.
 */
package app.suppression

import java.lang.reflect.Method

class SuppressedExceptions {
  // Throwable's suppression methods, looked up reflectively
  object SuppressedMethods {
    val addSuppressedMethod: Method?
    val getSuppressedMethod: Method?

    init {
      val methods = Throwable::class.java.methods

      var addSuppressed: Method? = null
      for (method in methods) {
        // Requires exactly one Throwable parameter, and the first public match ends the search.
        if (method.name == "addSuppressed" &&
          method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java
        ) {
          addSuppressed = method
          break
        }
      }
      addSuppressedMethod = addSuppressed

      var getSuppressed: Method? = null
      for (method in methods) {
        // Matched by name alone, so the first public method with that name is kept.
        if (method.name == "getSuppressed") {
          getSuppressed = method
          break
        }
      }
      getSuppressedMethod = getSuppressed
    }
  }

  fun addSuppressed(
    cause: Throwable,
    exception: Throwable,
  ) {
    SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
  }

  fun suppressedExceptions(exception: Throwable): List<Throwable> {
    val getSuppressed = SuppressedMethods.getSuppressedMethod ?: return emptyList()
    val result = getSuppressed.invoke(exception) ?: return emptyList()
    @Suppress("UNCHECKED_CAST")
    return (result as Array<Throwable>).asList()
  }
}
