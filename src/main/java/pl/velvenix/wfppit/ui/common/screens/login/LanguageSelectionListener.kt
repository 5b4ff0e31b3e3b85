package pl.velvenix.wfppit.ui.common.screens.login

import android.view.View
import android.widget.AdapterView

/**
 * Switches the app to the language picked in the spinner and recreates the activity so its texts
 * follow. Picking the current language does nothing.
 */
class LanguageSelectionListener(private val screen: LoginScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // R.array.locales lists the tags in the order R.array.languages lists the names.
        val language = screen.resources.getStringArray(pl.velvenix.wfppit.productiontest.R.array.locales)[position]
        if (language != screen.localeHelper.currentLocale()) {
            val activity = screen.requireActivity()
            screen.localeHelper.setLocale(activity, language)
            activity.recreate()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
