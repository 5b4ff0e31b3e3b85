package app.ui.handlers

/**
 * A layout whose visibility state ScreenActionHandler's case 0 stores (CountriesScreenAction, out, names
 * it too). Nothing builds one yet.
 */
class LayoutView(var state: State? = null) {
    class State(var visible: Boolean)
}
