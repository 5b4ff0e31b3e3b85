/*
 * Defines the contract for a nearby-device mesh, in which callers register callbacks, start
 * advertising and discovery, send text to connected peers with optional exclusions, and observe
 * the connected device list.
 */
package pl.velvenix.wfppit.main.mesh

import androidx.lifecycle.LiveData

import devices.ConnectedDevice
import listeners.ConnectionListener

interface MeshApi {
    fun setConnectionListener(listener: ConnectionListener)
    fun setErrorHandler(errorHandler: () -> Unit)
    fun setMessageListener(listener: (endpointId: String, message: String) -> Unit)
    fun setDisconnectListener(listener: () -> Unit)
    suspend fun startAdvertising()
    fun stopAll()
    fun startDiscovery()
    fun stopDiscovery()
    fun sendMessage(value: String, excludedEndpoints: Set<String> = emptySet())
    val connectedDevices: LiveData<MutableList<ConnectedDevice>>
}
