package listeners

import android.view.View
import android.widget.PopupWindow
import functional.ValueCallback

/**
 * A row of a popup menu (the duplicate-ID ScreenContentLambda's case 16, the held card's report menu,
 * builds it under three names): the row's action runs with
 * the popup window, which it closes.
 */
class PopupItemClickListener(val action: Any, val index: Int, val window: PopupWindow) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        if (action is ValueCallback<*, *>) (action as ValueCallback<Any?, Any?>).invoke(window)
        else (action as (Any?) -> Any?).invoke(window)
    }
}
