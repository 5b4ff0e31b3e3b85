package witness

import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * The witnesses with this one added (index -1) or put in place of the one at index. Blank fields
 * are refused before anything changes; the list given is not changed.
 */
fun addOrReplaceWitness(
    witnesses: List<Witness>?,
    documentType: String,
    firstName: String,
    lastName: String,
    documentNumber: String,
    index: Int,
): List<Witness> {
    if (firstName.isBlank() || lastName.isBlank() || documentNumber.isBlank()) {
        throw UseCaseException(R.string.all_fields_are_required, "All fields are required")
    }
    val witness = Witness(null, documentNumber, documentType, firstName, lastName)
    val updated = witnesses.orEmpty().toMutableList()
    if (index == -1) updated.add(witness) else updated[index] = witness
    return updated
}
