package witnessform

import app.witness.WitnessFormSectionData

/**
 * One form section per witness, in the order they are sent.
 */
data class WitnessFormState(
    val witnessItems: List<WitnessFormSectionData> = emptyList(),
)
