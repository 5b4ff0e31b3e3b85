package app.valvotro

import app.build.BuildCompat

class ValvoTro {
    companion object {
        /**
         * Holds a BuildCompat, not a ValvoTro, created once when the companion is first
         * loaded.
         */
        val instance = BuildCompat()
    }
}
