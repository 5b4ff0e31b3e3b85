package scanning

/**
 * A scanning session a screen waits on before it reads codes.
 */
interface ScanningController {
    suspend fun awaitReady()
}
