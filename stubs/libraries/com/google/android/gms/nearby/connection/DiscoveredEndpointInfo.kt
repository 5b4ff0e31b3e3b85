// Stand-in for the Nearby Connections type of a discovered endpoint (play-services-nearby is not served),
// under the name the mesh API gives it. See com/google/android/gms/nearby/connection/ConnectionsClient.kt.
package gmstasks

class FoundEndpoint(val serviceId: String, val endpointName: String)
