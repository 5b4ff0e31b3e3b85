package scanning

/**
 * A scanning session a screen waits on before it reads codes: the app's camera (app.injection.ScannerCamera).
 */
interface ScanningController {
    suspend fun awaitReady()

    /** Reading starts (Burundi's cancel scanner names it so). */
    fun start()

    /** Reading starts (Burundi's return scanner names it so). */
    fun startScanning()

    /** Reading stops (MR's document scanner, when the camera is refused). */
    fun stopScanning()

    /** Reading starts again (MR's card scanner, each time its screen is started). */
    fun resume()
}
