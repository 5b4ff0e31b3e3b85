package pl.velvenix.wfppit.main.mesh.models

import kotlinx.serialization.Serializable

/**
 * What a device tells the others over the mesh: an item (its id and kind), what was done with it,
 * and for whom. Sent as JSON text, in a MeshMessageWrapper.
 */
@Serializable
data class MeshMessage(
    val itemId: String,
    val itemType: String,
    val actionType: String,
    val targetRequirementId: String,
)

enum class MeshItemType { SIMCARD, UNKNOWN }

enum class MeshActionType { DISTRIBUTE }
