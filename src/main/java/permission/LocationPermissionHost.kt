package permission

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The location permission a distribution that records where it happened asks for. */
val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * The fragment's launcher of the location permissions' request, registered when the fragment is
 * made: a refused permission calls onPermissionsRequired; all granted with the device's location off
 * calls onLocationRequired.
 */
class LocationPermissionHost(
    private val fragment: Fragment,
    private val onLocationRequired: () -> Unit,
    private val onPermissionsRequired: () -> Unit,
) : ReadOnlyProperty<Fragment, ActivityResultLauncher<Array<String>>> {

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        when {
            results.values.any { !it } -> onPermissionsRequired()
            !LocationManagerCompat.isLocationEnabled(
                fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager) -> onLocationRequired()
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ActivityResultLauncher<Array<String>> = launcher
}
