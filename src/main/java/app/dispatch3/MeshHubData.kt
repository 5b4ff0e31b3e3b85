/*
 * Holds only a loading flag as a Loadable. withLoading returns a new instance and leaves this one
 * unchanged, and equality, hashing and toString all depend on that flag alone.
 */
package app.dispatch3

import pl.velvenix.wfppit.mvvm.Loadable

class MeshHubData constructor(override val isLoading: Boolean) : Loadable {
  override fun withLoading(loading: Boolean): Loadable {
    return MeshHubData(loading)
  }

  fun loadingState(): Boolean {
    return isLoading
  }

  /**
   * The same instance is equal at once; otherwise two instances are equal only when their flags
   * match, so MeshHubData(true) equals another MeshHubData(true).
   */
  override fun equals(other: Any?): Boolean {
    return if (this !== other) {
      if (other !is MeshHubData) {
        false
      } else {
        this.isLoading == other.isLoading
      }
    } else {
      true
    }
  }

  override fun hashCode(): Int {
    return this.isLoading.hashCode()
  }

  override fun toString(): String {
    return "MeshHubData(isLoading=" + this.isLoading + ")"
  }
}
