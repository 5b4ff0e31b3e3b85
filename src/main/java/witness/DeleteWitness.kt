package witness

import pl.velvenix.wfppit.domain.model.Witness

/**
 * The witnesses without this one.
 */
class DeleteWitness {
    operator fun invoke(witnesses: List<Witness>?, witness: Witness): List<Witness> = witnesses.orEmpty() - witness
}
