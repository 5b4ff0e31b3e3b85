package pl.velvenix.wfppit.main

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the language the user picked (a tag such as "en") and applies it to a context's resources.
 * Until one is picked, the device's language is current.
 */
class LocaleHelper(private val preferences: SharedPreferences) {

    fun currentLocale(): String = preferences.getString(LANGUAGE_KEY, null) ?: Locale.getDefault().language

    /**
     * Changes the resources of context only; screens already shown keep their texts until they are
     * created again.
     */
    fun applyLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    fun setLocale(context: Context, language: String) {
        preferences.edit().putString(LANGUAGE_KEY, language).apply()
        applyLocale(context, language)
    }

    companion object {
        private const val LANGUAGE_KEY = "language_key"
    }
}
