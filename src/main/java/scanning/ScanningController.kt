package scanning

/**
 * A scanning session a screen waits on before it reads codes.
 */
interface ScanningController {
    suspend fun awaitReady()

    /** Reading starts (Burundi's cancel scanner names it so). */
    fun start()

    /** Reading starts (Burundi's return scanner names it so). */
    fun startScanning()
}
