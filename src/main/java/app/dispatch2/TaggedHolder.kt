package app.dispatch2

import android.view.View

/**
 * The view binding of a layout whose root is its only view (R8 merged these into one class): tag
 * says which layout, value is the view. A layout with one view bound below its root gives the root
 * as value and that view as child.
 */
class TaggedHolder @JvmOverloads constructor(val tag: Int, val value: Any, val child: Any? = null) {
    constructor(root: View, child: View, tag: Int) : this(tag, root, child)

    val root: View get() = value as View
}
