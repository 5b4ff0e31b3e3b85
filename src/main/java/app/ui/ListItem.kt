/*
 * Draws a rounded, shadowed, fixed-height card that stacks up to three lines of text: an optional
 * small grey top line, an optional main line built from a DisplayText, and an optional small grey
 * bottom line. The main line is either plain or has the first case-insensitive match of a search
 * term shown in bold. The card reacts to taps only when a click handler is given.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.toLowerCase

import theme.ColorsLocal
import theme.Dimens
import theme.ShapesLocal
import theme.SpacingLocal

/**
 * Any of the three texts may be null, and a null one is left out entirely rather than shown as an
 * empty row; the same kind of null check on onClick turns tap handling on or off.
 */
@Composable
fun ListItem(modifier: Modifier = Modifier, topText: String?, text: DisplayText?, bottomText: String?, onClick: (() -> Unit)? = null) {
  // Modifier order matters: the shadow comes before the clip so it is drawn outside the rounded
  // shape, the clip comes before the background and ripple so both stay inside the corners, and
  // padding comes last so the whole card, padding included, is the tap target.
  Box(modifier = modifier
    .shadow(
      elevation = SpacingLocal.current.x4,
      shape = RoundedCornerShape(Dimens.listItemCornerRadius),
      ambientColor = ColorsLocal.current.black,
      spotColor = ColorsLocal.current.black
    )
    .clip(RoundedCornerShape(Dimens.listItemCornerRadius))
    .height(Dimens.listItemHeight)
    .background(
      color = ColorsLocal.current.white
    )
    .clickable(
      interactionSource = remember { MutableInteractionSource() },
      enabled = onClick != null,
      indication = ripple(
        bounded = true
      ),
      onClick = {
        onClick?.invoke()
      }
    )
    .padding(
      horizontal = SpacingLocal.current.x4,
      vertical = SpacingLocal.current.x2
    ),
    contentAlignment = Alignment.Center
  ) {
    // SpaceEvenly spreads whichever lines are present over the fixed card height, so one, two or
    // three lines all stay vertically balanced.
    Column(modifier = Modifier
      .fillMaxSize(),
      verticalArrangement = Arrangement.SpaceEvenly,
    ) {
      if (topText != null) {
        Text(text = topText, color = ColorsLocal.current.neutral30, style = ShapesLocal.current.bodySmall)
      }
      if (text != null) {
        var annotatedString: AnnotatedString
        when (text) {
          is DisplayText.SimpleText -> {
            // A null plain text becomes an empty string, so the main line is still drawn, just
            // with no characters.
            annotatedString = AnnotatedString(text.text ?: "")
          }
          is DisplayText.HighlightedText -> {
            val (fullText, highlighted) = text
            val fullTextValue = fullText ?: ""
            val highlightedText = highlighted
            annotatedString = buildAnnotatedString {
              append(fullTextValue)
            }
            // A null or blank term skips the search and leaves the full text without any bold
            // part.
            if (!highlightedText.isNullOrBlank()) {
              // Case-insensitive search for the first occurrence, which is then shown in bold
              val highlightedStart = annotatedString.toLowerCase().indexOf(highlightedText.lowercase())
              // Example: full text "Main Street" and term "street" give a match at index 5, so
              // characters 5 up to 11 are bolded; no match gives -1 and the text stays plain.
              if (highlightedStart > -1) {
                // The builder starts from the existing string so the bold span is laid over the
                // same text rather than rebuilding it.
                val newAnnotatedStringBuilder =
                  AnnotatedString.Builder(annotatedString)
                newAnnotatedStringBuilder.addStyle(
                  SpanStyle(fontWeight = FontWeight.Bold),
                  highlightedStart, highlightedStart + highlightedText.length
                )
                annotatedString = newAnnotatedStringBuilder.toAnnotatedString()
              }
            }
          }
        }
        Text(
          text = annotatedString,
          style = when (text) {
            is DisplayText.HighlightedText -> {
              // Highlighted results use bodyMedium while plain text uses labelMedium, so the two
              // kinds of main line look different even when no match is found.
              ShapesLocal.current.bodyMedium
            }
            else -> {
              ShapesLocal.current.labelMedium
            }
          },
        )
      }
      if (bottomText != null) {
        Text(text = bottomText, color = ColorsLocal.current.neutral30, style = ShapesLocal.current.bodySmall)
      }
    }
  }
}
