/*
 * Plays success or error sounds from raw resources through two MediaPlayer instances created once
 * in the constructor and reused on each call.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import android.media.MediaPlayer
import pl.velvenix.wfppit.productiontest.R

class SoundEffectsPlayer(context: Context) : FeedbackSounds {
    val successPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.success)
    val errorPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.error)

    override fun playSuccess() {
        successPlayer.start()
    }

    override fun playError() {
        errorPlayer.start()
    }
}
