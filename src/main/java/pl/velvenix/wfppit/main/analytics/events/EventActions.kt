/*
 * Lists mesh network analytics actions, each paired with a lowercase snake_case string value.
 */
package pl.velvenix.wfppit.main.analytics.events

enum class EventActions (val value: String) {
    MESH_NETWORK_CREATED("mesh_network_created"),
    MESH_DEVICE_JOINED("mesh_device_joined"),
    MESH_DEVICE_DISCONNECTED("mesh_device_disconnected")
}
