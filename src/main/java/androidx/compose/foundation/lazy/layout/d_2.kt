/*
 * Modifier element that keeps track of its currently attached node in a. Once that node is set and
 * b is non-null, the node registers a rect callback for its layout node in the owner's rect
 * manager. The node keeps the registration in y and releases it in R1(). The element equals only
 * itself and has a fixed hash code.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ModifierNodeElement

class d_2 : ModifierNodeElement<d_2.a_2>() {
    /** The node currently attached for this element, if any. */
    @JvmField
    var a: a_2? = null

    @JvmField
    var b: kotlinx.coroutines.p_2? = null

    override fun create(): a_2 {
        return a_2()
    }

    /**
     * Only the same instance counts as equal, so a newly created element never matches the
     * previous one.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 234
    }

    override fun update(node: a_2) {
    }

    inner class a_2 : Modifier.Node() {
        @JvmField
        var y: androidx.compose.ui.spatial.e_2.a_2? = null

        /**
         * Makes this node the element's current node. It registers the callback only when b is
         * already set.
         */
        override fun Q1() {
            val element = this@d_2
            element.a = this
            if (element.b != null) {
                Y1()
            }
        }

        /**
         * Clears a only while it still points at this node, so a newer node that took over is not
         * dropped. It then releases the stored registration, if there is one.
         */
        override fun R1() {
            val element = this@d_2
            if (element.a === this) {
                element.a = null
            }
            val registration = y
            registration?.b()
            y = null
        }

        /** Registers a rect callback for this node's layout node, appended after any already registered for it. */
        fun Y1() {
            val callback = androidx.compose.foundation.a_2(this, 1, this@d_2)
            val node: LayoutNode = androidx.compose.ui.node.f_2.f(this)
            val id = node.k
            val rectManager = androidx.compose.ui.node.x_2.a(node).rectManager
            val callbacks = rectManager.b
            val entries = callbacks.a
            val entry = callbacks.a_2(id, this, callback)
            var existing = entries.b(id)
            if (existing == null) {
                entries.h(id, entry)
                existing = entry
            }
            // Walks the d links to the tail of the list for this id and appends the new entry
            // there. When the entry was just stored as the head, nothing is appended.
            var last: androidx.compose.ui.spatial.e_2.a_2 = existing
            if (last !== entry) {
                while (true) {
                    val next = last.d ?: break
                    last = next
                }
                last.d = entry
            }
            if (androidx.compose.ui.node.f_2.f(c).r) {
                rectManager.a.c(id, true)
            }
            rectManager.d = true
            rectManager.i()
            y = entry
        }
    }
}
