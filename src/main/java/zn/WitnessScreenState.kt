package zn

import app.witness.WitnessFormSectionData

/**
 * One form section per witness, in the order they are kept.
 */
data class WitnessScreenState(
    val witnessSections: List<WitnessFormSectionData> = emptyList(),
    // Confirm stays on: what is missing is marked when it is pressed.
    val isConfirmEnabled: Boolean = true,
)
