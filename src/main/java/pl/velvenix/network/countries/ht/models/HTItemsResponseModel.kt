/*
 * Carries one page of item results: the decoded items, a nextPage value that may be null, a
 * timestamp string and a list of string ids under toRemove. Equality and hashing compare the lists
 * element by element in order, so the same items in a different order make two responses unequal.
 */
package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.Serializable

@Serializable
public class HTItemsResponseModel(
  public val items: List<HTItemModel>,
  public val nextPage: String?,
  public val timestamp: String,
  public val toRemove: List<String>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HTItemsResponseModel) return false

    if (items != other.items) return false
    if (nextPage != other.nextPage) return false
    if (timestamp != other.timestamp) return false
    if (toRemove != other.toRemove) return false

    return true
  }

  /**
   * Each item contributes through HTItemModel.hashCode, via the list's own hash.
   */
  override fun hashCode(): Int {
    var result = items.hashCode()
    result = result * 31 + (nextPage?.hashCode() ?: 0)
    result = result * 31 + timestamp.hashCode()
    result = result * 31 + toRemove.hashCode()
    return result
  }

  override fun toString(): String =
    "HTItemsResponseModel(items=$items, nextPage=$nextPage, timestamp=$timestamp, toRemove=$toRemove)"
}
