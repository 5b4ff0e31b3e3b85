package pl.velvenix.wfppit.utils

import android.net.Uri
import android.widget.ImageView

object ViewUtils {
    /**
     * Shows the picture at url; without one the view keeps the picture its layout gives it.
     */
    fun loadImage(view: ImageView, url: String?, count: Int?) {
        if (url != null) {
            view.setImageURI(Uri.parse(url))
        }
    }
}
