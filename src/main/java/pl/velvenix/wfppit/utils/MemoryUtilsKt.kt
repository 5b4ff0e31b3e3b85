/*
 * Percent of the maximum heap not in use: 512 MB max with 128 MB used gives 75.0.
 */
package pl.velvenix.wfppit.utils

fun freeMemoryPercent(runtime: Runtime): Float {
    val usedMemoryInBytes = runtime.totalMemory() - runtime.freeMemory()
    val availableMemory = runtime.maxMemory() - usedMemoryInBytes
    val freeMemoryPercentage = ((availableMemory.toFloat() / runtime.maxMemory()) * 100)
    return freeMemoryPercentage
}
