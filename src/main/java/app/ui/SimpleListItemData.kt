/*
 * Holds one list row's id and its top, middle and bottom texts.
 */
package app.ui

data class SimpleListItemData(
  val id: String,
  val topText: String?,
  val middleText: String?,
  val bottomText: String?
)
