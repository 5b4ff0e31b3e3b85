/*
 * Extends ReadRepository for GTBeneficiary, imported as Beneficiary2, with saving one beneficiary
 * as a box and with fetching or loading boxes, either all of them or by tab.
 */
package repository

import app.beneficiaries.GTBeneficiary as Beneficiary2
import repository.ReadRepository

interface BoxRepository : ReadRepository<Beneficiary2> {

  suspend fun saveBox(beneficiary: Beneficiary2)

    suspend fun fetchAllBoxes(): Any

    suspend fun fetchBoxesByTab(boxTab: String): Any

    suspend fun loadBoxes(boxTab: String): Any
}
