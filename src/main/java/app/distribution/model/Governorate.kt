/*
 * Holds a governorate's id and name; data-class equality compares both fields.
 */
package app.distribution.model

data class Governorate(
    val id: String,
    val name: String
)
