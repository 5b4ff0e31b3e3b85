/*
 * Contract for loading a beneficiary by phone and payment instrument number.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import java.io.Serializable

interface BeneficiaryOperations {
    suspend fun loadBeneficiary(phone: String, paymentInstrumentNumber: String): Serializable?
}
