/*
 * Defines the main-line text of a list item, either plain or with a highlighted part.
 */
package app.ui

sealed class DisplayText {
  data class SimpleText(val text: String?): DisplayText()
  data class HighlightedText(val fullText: String?, val highlightedText: String?): DisplayText()
}
