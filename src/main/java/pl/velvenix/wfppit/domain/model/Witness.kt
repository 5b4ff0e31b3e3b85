package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/**
 * A witness to a distribution; id stays null until the witness is stored.
 */
@Serializable
data class Witness(
    val id: Int? = null,
    val documentNumber: String,
    val documentType: String,
    val firstName: String,
    val lastName: String,
)
