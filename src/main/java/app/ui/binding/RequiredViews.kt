package app.ui.binding

import android.view.View

/**
 * The view under id in root, as the generated bindings look their views up: a layout that lacks
 * it fails at once, naming the id.
 */
fun <T : View> View.requireView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
