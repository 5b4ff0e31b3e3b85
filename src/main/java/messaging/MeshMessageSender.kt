package messaging

import pl.velvenix.wfppit.main.mesh.models.MeshMessage

/**
 * Tells the devices on the mesh what this one did (mesh.MeshMessageForwarder sends it over the mesh API).
 */
interface MeshMessageSender {
    fun send(message: MeshMessage)
}
