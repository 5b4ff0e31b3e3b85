package listeners

/** Told when the mesh has connected to a device, by the label shown for it. */
fun interface ConnectionListener {
    fun onConnected(deviceName: String)
}
