package devices

/**
 * A device the mesh is connected to: its Nearby endpoint and the label shown for it (the user's
 * email and the device model).
 */
data class ConnectedDevice(val endpointId: String, val label: String)
