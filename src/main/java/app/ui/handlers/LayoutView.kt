package app.ui.handlers

/**
 * Written from its callers (ScreenActionHandler's case 0; CountriesScreenAction, out, names it too), declared
 * nowhere in the first commit: a layout whose visibility state the case stores. Nothing builds one yet.
 */
class LayoutView(var state: State? = null) {
    class State(var visible: Boolean)
}
