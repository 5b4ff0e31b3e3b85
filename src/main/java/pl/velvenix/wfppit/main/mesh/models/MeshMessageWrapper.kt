package pl.velvenix.wfppit.main.mesh.models

import kotlinx.serialization.Serializable

/**
 * The envelope a mesh message travels in, encoded as JSON.
 */
@Serializable
data class MeshMessageWrapper(val message: MeshMessage)
