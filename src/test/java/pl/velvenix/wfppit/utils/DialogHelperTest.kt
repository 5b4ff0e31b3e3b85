/*
 * Checks under Robolectric that the synchronization-required dialog takes its title and confirm
 * label from the reason passed, and that pressing confirm runs the given action once and dismisses
 * the dialog. A second dialog, shown with the logout reason, then checks that the title changes
 * with the reason.
 */
package pl.velvenix.wfppit.utils

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import pl.velvenix.domain.common.types.SynchronizationRequiredType
import pl.velvenix.wfppit.productiontest.R

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    @Test
    fun synchronizationDialogNamesTheReasonAndConfirmRunsTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Counts how many times the action runs, so the check after the click would also catch a
        // second run.
        var synchronized = 0

        DialogHelper.showSynchronizationRequiredDialog(SynchronizationRequiredType.REQUIRED_BEFORE_CHANGE_TYPE, activity) {
            synchronized++
        }
        // Robolectric keeps the last AlertDialog shown, so this finds the dialog only if the
        // helper builds it as an AlertDialog and shows it.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val title = dialog.findViewById<TextView>(R.id.confirmationDialogTitle).text
        assertEquals(activity.getString(R.string.change_type_synchronization_required_message), title)
        assertEquals(activity.getString(R.string.synchronize), dialog.findViewById<TextView>(R.id.confirmBtnTextView).text)

        dialog.findViewById<android.view.View>(R.id.confirmBtn).performClick()
        assertEquals(1, synchronized)
        assertFalse(dialog.isShowing)

        // The latest dialog is fetched again because this call is expected to show a new one.
        DialogHelper.showSynchronizationRequiredDialog(SynchronizationRequiredType.LOGOUT_SYNCHRONIZATION_COMPLETED, activity) {}
        assertEquals(
            activity.getString(R.string.logout_synchronization_required_message),
            ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmationDialogTitle).text,
        )
    }
}
