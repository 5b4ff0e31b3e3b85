/*
 * Sends a mesh message by wrapping it in MeshMessageWrapper, encoding the wrapper to a JSON string
 * with kotlinx.serialization's default Json, and passing that string to the transport's
 * sendMessage.
 */
package mesh

import messaging.MeshMessageSender
import pl.velvenix.wfppit.main.mesh.MeshApi
import pl.velvenix.wfppit.main.mesh.models.MeshMessage
import pl.velvenix.wfppit.main.mesh.models.MeshMessageWrapper
import kotlinx.serialization.json.Json

class MeshMessageForwarder(
    val meshTransport: MeshApi,
) : MeshMessageSender {
    override fun send(message: MeshMessage) {
        val wrapper = MeshMessageWrapper(message)
        val json = Json.encodeToString(MeshMessageWrapper.serializer(), wrapper)
        meshTransport.sendMessage(json)
    }
}
