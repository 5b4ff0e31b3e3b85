/*
 * Contract for objects that bind to a BindTarget and expose a label, which may be null.
 */
package app.callbacks

interface Descriptor {
    fun bind(bind: BindTarget)

    val label: String?
}
