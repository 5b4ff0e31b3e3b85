/*
 * Shows NotificationPermissionDialog in a FragmentActivity and checks the three outcomes: it asks
 * for POST_NOTIFICATIONS and shows while the permission is missing, it closes once a result comes
 * back, and it closes without asking when the permission is already granted. Robolectric's shadow
 * activity records the last permission request, which the tests read and answer.
 */
package app.ui.dialog

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The test App replaces the real application, so the dialog's injection has nothing to set up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationPermissionDialogTest.App::class)
class NotificationPermissionDialogTest {

    /** Injects nothing: the dialog has no @Inject fields of its own. */
    class App : Application(), HasAndroidInjector {
        /**
         * An injector whose inject does nothing, so the dialog's injection call returns at once.
         */
        override fun androidInjector() = AndroidInjector<Any> { }
    }

    private fun show(): Pair<FragmentActivity, NotificationPermissionDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NotificationPermissionDialog()
        dialog.show(activity.supportFragmentManager, "notifications")
        // Runs the show transaction now, so the dialog is attached and has made its request before
        // the checks.
        activity.supportFragmentManager.executePendingTransactions()
        return activity to dialog
    }

    @Test
    fun asksForTheNotificationPermissionWhenItIsNotGranted() {
        val (activity, dialog) = show()

        // The request the dialog made, as the shadow activity recorded it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(true, dialog.dialog?.isShowing)
    }

    @Test
    fun closesOnceTheUserHasAnswered() {
        val (activity, dialog) = show()

        val request = shadowOf(activity).lastRequestedPermission
        // A denial is fed back through the activity, as if the user had answered.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // Runs the dismissal the answer starts, so isAdded reflects it.
        activity.supportFragmentManager.executePendingTransactions()

        assertFalse(dialog.isAdded)
    }

    @Test
    fun closesWithoutAskingWhenThePermissionIsGranted() {
        // Granted before the dialog exists, so it sees the permission on its first check.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (activity, dialog) = show()

        // No request was made at all.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertFalse(dialog.isAdded)
    }
}
