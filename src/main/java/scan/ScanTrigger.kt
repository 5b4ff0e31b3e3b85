package scan

import scanning.ScanningController

/**
 * What Burundi's card scanner waits on before it reads over NFC: the scanning session, under the
 * name that version gives it, with await for awaitReady.
 */
interface ScanTrigger : ScanningController {
    suspend fun await() = awaitReady()
}
