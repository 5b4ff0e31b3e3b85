/*
 * Draws a single-line, bordered, rounded text input with an optional decorative icon at its start.
 * The field is controlled: it shows whatever TextFieldValue the caller passes and only reports
 * edits through onValueChange, so the caller must store each new value and pass it back, or typed
 * text will not appear.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue

import theme.ColorsLocal
import theme.Dimens
import theme.ShapesLocal
import theme.SpacingLocal

@Composable
fun SearchField(modifier: Modifier, value: TextFieldValue, @DrawableRes leadingIcon: Int?, focusRequester: FocusRequester?, onValueChange: (TextFieldValue) -> Unit) {
  // The test tag is placed on the row, not on the inner text field, so tests locate the whole
  // container by it.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .height(Dimens.inputHeight)
      .clip(RoundedCornerShape(Dimens.inputCornerRadius))
      .border(
        width = Dimens.inputBorderWidth,
        color = ColorsLocal.current.neutral60,
        shape = RoundedCornerShape(Dimens.inputCornerRadius)
      )
      .background(
        color = ColorsLocal.current.white
      )
      .padding(horizontal = SpacingLocal.current.x3)
      .testTag("searchInputTextFieldTag"),
    verticalAlignment = Alignment.CenterVertically
  ) {
    if (leadingIcon != null) {
      // The icon has no content description, so accessibility services treat it as decoration.
      Icon(
        painter = painterResource(leadingIcon),
        contentDescription = null,
        modifier = Modifier.padding(end = SpacingLocal.current.x3).size(SpacingLocal.current.x4),
        tint = ColorsLocal.current.neutral50
      )
    }
    // singleLine with maxLines 1 keeps the input on one line that scrolls sideways instead of
    // wrapping past the fixed row height.
    BasicTextField(
      modifier = Modifier.fillMaxWidth()
        .then(focusRequester?.let {
          // The focus requester is attached only when one is given; otherwise an empty Modifier
          // leaves the chain unchanged, so callers can move focus into the field when they need
          // to.
          Modifier.focusRequester(focusRequester)
        } ?: Modifier),
      value = value,
      maxLines = 1,
      singleLine = true,
      textStyle = ShapesLocal.current.bodyMedium,
      onValueChange = { onValueChange(it) },
      cursorBrush = SolidColor(ColorsLocal.current.blue30)
    )
  }
}
