/*
 * Contract that turns a box list and a mutable selected-instrument state flow into an untyped
 * flow.
 */
package pl.velvenix.wfppit.domain.interactors.box

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface BoxFlowTransformer {

    fun transformLatestBoxes(
        selectedPaymentInstrument: MutableStateFlow<*>,
        boxes: List<*>
    ): Flow<*>
}
