package app.ui.binding

import android.widget.EditText
import android.widget.TextView

/**
 * The views of a comment field (layout_comment): the character count shown under it and the
 * comment typed.
 */
class LayoutCommentBinding(val source: TextView, val target: EditText)
