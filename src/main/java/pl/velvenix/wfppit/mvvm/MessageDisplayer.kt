package pl.velvenix.wfppit.mvvm

import android.content.Context
import androidx.annotation.StringRes

/**
 * Shows a view model's messages and its blocking progress on the screen it was created for.
 */
interface MessageDisplayer {
    fun showLabel(labelProvider: LabelProvider)

    /**
     * Like showLabel, shown for the duration given in milliseconds where the screen can.
     */
    fun showLabel(labelProvider: LabelProvider, duration: Int) = showLabel(labelProvider)

    /**
     * Like showLabel, but marks the message as an error.
     */
    fun showError(labelProvider: LabelProvider)

    fun showLoading()

    fun hideLoading()

    /**
     * The text is resolved only when shown, so a view model needs no Context.
     */
    fun interface LabelProvider {
        fun getLabel(context: Context): String
    }

    class StringResProvider(@StringRes val res: Int, val args: List<Any> = emptyList()) : LabelProvider {
        override fun getLabel(context: Context): String = context.getString(res, *args.toTypedArray())
    }

    class SimpleLabelProvider(val label: String) : LabelProvider {
        override fun getLabel(context: Context): String = label
    }
}
