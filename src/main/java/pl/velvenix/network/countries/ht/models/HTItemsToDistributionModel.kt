/*
 * Describes one distribution entry for kotlinx.serialization: a barcode and householdId, the
 * beneficiary data, a list of witnesses, the user id, the date string and the distribution site
 * id. Its equals, hashCode and toString delegate to HTBeneficiaryDataModel and HTWitnessModel for
 * the nested values, so those classes decide when two entries match.
 */
package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.Serializable

@Serializable
public class HTItemsToDistributionModel(
  public val barcode: String,
  public val beneficiaryData: HTBeneficiaryDataModel,
  public val householdId: String,
  public val witnesses: List<HTWitnessModel>,
  public val userId: String,
  public val date: String,
  public val distributionSiteId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HTItemsToDistributionModel) return false

    if (barcode != other.barcode) return false
    if (beneficiaryData != other.beneficiaryData) return false
    if (householdId != other.householdId) return false
    // List equality is order-sensitive, so the same witnesses listed in a different order make two
    // entries unequal.
    if (witnesses != other.witnesses) return false
    if (userId != other.userId) return false
    if (date != other.date) return false
    if (distributionSiteId != other.distributionSiteId) return false

    return true
  }

  /**
   * Mirrors the order of the checks in equals, so entries that are equal produce the same hash.
   */
  override fun hashCode(): Int {
    var result = barcode.hashCode()
    result = result * 31 + beneficiaryData.hashCode()
    result = result * 31 + householdId.hashCode()
    result = result * 31 + witnesses.hashCode()
    result = result * 31 + userId.hashCode()
    result = result * 31 + date.hashCode()
    result = result * 31 + distributionSiteId.hashCode()
    return result
  }

  /**
   * The nested beneficiary data and witnesses print through their own toString.
   */
  override fun toString(): String =
    "HTItemsToDistributionModel(barcode=$barcode, beneficiaryData=$beneficiaryData, householdId=$householdId, witnesses=$witnesses, userId=$userId, date=$date, distributionSiteId=$distributionSiteId)"
}
