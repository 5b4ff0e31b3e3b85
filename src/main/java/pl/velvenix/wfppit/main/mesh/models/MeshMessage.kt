package pl.velvenix.wfppit.main.mesh.models

import org.json.JSONObject

/**
 * What a device tells the others over the mesh: an item (its id and kind), what was done with it,
 * and for whom. Sent as JSON text.
 */
data class MeshMessage(
    val itemId: String,
    val itemType: String,
    val actionType: String,
    val targetRequirementId: String,
) {
    fun toJson(): String = JSONObject()
        .put("itemId", itemId)
        .put("itemType", itemType)
        .put("actionType", actionType)
        .put("targetRequirementId", targetRequirementId)
        .toString()
}

enum class MeshItemType { SIMCARD }

enum class MeshActionType { DISTRIBUTE }
