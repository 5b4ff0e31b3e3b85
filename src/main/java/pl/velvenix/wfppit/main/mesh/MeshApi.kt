package pl.velvenix.wfppit.main.mesh

import androidx.lifecycle.w_2

import app.screenactions.ScreenAction
import devices.ConnectedDevice
import listeners.ConnectionListener
import lp.SuccessContentBlock

import kotlin.collections.l_2

interface MeshApi {
    fun setConnectionListener(listener: ConnectionListener)
    fun setErrorHandler(errorHandler: l_2)
    fun setMessageListener(listener: SuccessContentBlock)
    fun setDisconnectListener(listener: ScreenAction)
    suspend fun startAdvertising()
    fun stopAll()
    fun startDiscovery()
    fun stopDiscovery()
    fun sendMessage(value: String, excludedEndpoints: Set<String> = emptySet())
    val connectedDevices: w_2<MutableList<ConnectedDevice>>
}
