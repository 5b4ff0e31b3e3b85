/*
 * Renders ProgressButton in a bare ComponentActivity under Robolectric and reads the Compose texts
 * from the window. It checks that the title, description and button text show. Pressing the button
 * only opens a confirmation dialog and does not call onClick. Confirming calls onClick exactly
 * once and dismisses the dialog.
 */
package pl.velvenix.wfppit.main.synchronization

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.forgetEarlierComposeDispatches
import pl.velvenix.wfppit.idleFrames

@RunWith(RobolectricTestRunner::class)
class SynchronizationDialogContentTest {

    @Test
    fun theProgressShowsItsTextsAndCancellingAsksFirstThenCancels() {
        // Counts onClick calls. It must still be 0 after the first click, which shows that the
        // button alone does not cancel.
        var cancelled = 0
        forgetEarlierComposeDispatches()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ProgressButton(title = "Synchronizing", description = "Downloading beneficiaries", progress = { 0.5f },
                isVisible = true, buttonText = "Cancel", onClick = { cancelled++ })
        }
        // Lets pending frames run so the content is composed before its texts are read.
        idleFrames()
        val root = composeRoot(activity.window.decorView)!!
        assertEquals(listOf("Synchronizing", "Downloading beneficiaries", "Cancel"), composeTexts(root))

        clickComposeText(root, "Cancel")
        // The confirmation lives in its own dialog window, so its texts are read from the latest
        // dialog's decor view and not from the activity root.
        val dialog = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertTrue(composeTexts(dialog).containsAll(listOf("Cancel synchronization?", "Cancel", "Confirm")))
        assertEquals(0, cancelled)

        clickComposeText(dialog, "Confirm")
        assertEquals(1, cancelled)
        // The same dialog object is checked after confirming, so it must have been dismissed, not
        // merely left behind.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
