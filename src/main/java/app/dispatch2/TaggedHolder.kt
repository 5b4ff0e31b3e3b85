package app.dispatch2

/**
 * The view binding of a layout whose root is its only view (R8 merged these into one class): tag
 * says which layout, value is the view.
 */
class TaggedHolder(val tag: Int, val value: Any)
