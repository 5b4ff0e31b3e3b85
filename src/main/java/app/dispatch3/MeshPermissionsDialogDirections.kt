/*
 * Describes navigation to the mesh permissions dialog: ShowMeshPermissionsDialog holds the dialog
 * type, b() returns the destination id, and a() packs the type into a fresh Bundle under the key
 * "type".
 */
package app.dispatch3

import android.os.Bundle
import android.os.Parcelable

import app.navigation.d0_2

import java.io.Serializable

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog

class MeshPermissionsDialogDirections {
    companion object

    data class ShowMeshPermissionsDialog(val type: MeshPermissionsDialog.Type) : d0_2 {
        override fun b(): Int = R.id.showMeshPermissionsDialog

        override fun a(): Bundle {
            val result = Bundle()
            when {
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // with putParcelable; a type that implements neither makes a() throw.
                Parcelable::class.java.isAssignableFrom(MeshPermissionsDialog.Type::class.java) -> result.putParcelable("type", type as Parcelable)
                Serializable::class.java.isAssignableFrom(MeshPermissionsDialog.Type::class.java) -> result.putSerializable("type", type as Serializable)
                else -> throw UnsupportedOperationException("${MeshPermissionsDialog.Type::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
