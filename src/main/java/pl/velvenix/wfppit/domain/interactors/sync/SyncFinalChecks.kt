package pl.velvenix.wfppit.domain.interactors.sync

/**
 * The final checks recorded on the device (final_check) stay there: no file of the tree names an
 * endpoint that takes them, and the backend stand-in serves none.
 */
class SyncFinalChecks {
    suspend operator fun invoke() {
    }
}
