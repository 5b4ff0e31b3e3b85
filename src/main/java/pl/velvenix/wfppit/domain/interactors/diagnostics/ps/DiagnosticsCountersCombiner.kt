/*
 * Wraps a fold counter and a boost counter, in that order, into one
 * PSTransactionDiagnosticsCounters value.
 */
package pl.velvenix.wfppit.domain.interactors.diagnostics.ps

import model.PSTransactionDiagnosticsCounters

class DiagnosticsCountersCombiner {
    companion object {
        suspend operator fun invoke(foldCounter: Int, boostCounter: Int) = PSTransactionDiagnosticsCounters(foldCounter, boostCounter)
    }
}
