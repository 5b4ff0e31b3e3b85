// Stand-in for the Nearby Connections type of a connection's details (play-services-nearby is not served),
// under the name the mesh API gives it. See com/google/android/gms/nearby/connection/ConnectionsClient.kt.
package connectioninfo

class EndpointConnectionInfo(val endpointName: String, val authenticationDigits: String, val isIncomingConnection: Boolean)
