/*
 * Holds one item record that kotlinx.serialization reads and writes. The boxTab and phase fields
 * are decoded into CodifiedEnum values through the serializers named in their annotations, and the
 * other nine fields stay plain strings. The hand-written equals, hashCode and toString all cover
 * the same eleven properties in declaration order, so two instances built from the same payload
 * count as equal in sets and map keys.
 */
package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/**
 * The date fields are kept as strings, so equals compares them textually: two dates for the same
 * instant written in different formats make two items unequal.
 */
@Serializable
public class HTItemModel(
  public val id: String,
  @Serializable(with = BoxTabModel.CodifiedSerializer::class)
  public val boxTab: CodifiedEnum<BoxTabModel, String>,
  public val barcode: String,
  public val scopecardNumber: String,
  public val boxNumber: String,
  public val householdId: String,
  public val toOfficeId: String?,
  public val toUnitId: String?,
  public val lastActionDate: String,
  public val lastDistributionDate: String?,
  @Serializable(with = ItemPhaseModel.CodifiedSerializer::class)
  public val phase: CodifiedEnum<ItemPhaseModel, String>,
) {
  /**
   * Returns false on the first differing property, and the two CodifiedEnum fields are compared
   * with their own equals. Two items with the same id but a different phase are therefore not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HTItemModel) return false

    if (id != other.id) return false
    if (boxTab != other.boxTab) return false
    if (barcode != other.barcode) return false
    if (scopecardNumber != other.scopecardNumber) return false
    if (boxNumber != other.boxNumber) return false
    if (householdId != other.householdId) return false
    if (toOfficeId != other.toOfficeId) return false
    if (toUnitId != other.toUnitId) return false
    if (lastActionDate != other.lastActionDate) return false
    if (lastDistributionDate != other.lastDistributionDate) return false
    if (phase != other.phase) return false

    return true
  }

  /**
   * Folds each property's hash into a running value with multiplier 31, in the same order equals
   * checks them, so equal items always hash alike. For example, hashes 1 and 2 give 1*31+2 = 33.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = result * 31 + boxTab.hashCode()
    result = result * 31 + barcode.hashCode()
    result = result * 31 + scopecardNumber.hashCode()
    result = result * 31 + boxNumber.hashCode()
    result = result * 31 + householdId.hashCode()
    // A null optional id adds 0 here, the same as a string whose hash is 0, but equals still tells
    // the two apart.
    result = result * 31 + (toOfficeId?.hashCode() ?: 0)
    result = result * 31 + (toUnitId?.hashCode() ?: 0)
    result = result * 31 + lastActionDate.hashCode()
    result = result * 31 + (lastDistributionDate?.hashCode() ?: 0)
    result = result * 31 + phase.hashCode()
    return result
  }

  /**
   * Prints every field, including barcode and householdId, in plain text.
   */
  override fun toString(): String =
    "HTItemModel(id=$id, boxTab=$boxTab, barcode=$barcode, scopecardNumber=$scopecardNumber, boxNumber=$boxNumber, householdId=$householdId, toOfficeId=$toOfficeId, toUnitId=$toUnitId, lastActionDate=$lastActionDate, lastDistributionDate=$lastDistributionDate, phase=$phase)"
}
