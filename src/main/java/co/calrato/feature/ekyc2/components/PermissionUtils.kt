/*
 * Maps runtime permissions to rationale resources and opens this app's system settings page.
 */
package co.calrato.feature.ekyc2.components

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import co.calrato.hamrahplus.ui.resouces.R

import com.google.accompanist.permissions.PermissionState

/**
 * Yields one entry per permission state, in input order; any permission other than the camera maps
 * to null, so callers must handle null entries.
 */
fun List<PermissionState>.toPermissionModels() = map { permissionState ->
    permissionToRationalModel(permissionState.permission)
}

fun permissionToRationalModel(permission: String): PermissionRationalModel? {
    return when (permission) {
        Manifest.permission.CAMERA -> {
            PermissionRationalModel(
                title = co.calrato.feature.digitalsignature.R.string.permission_camera_rational_title,
                iconRes = R.drawable.ic_camera,
                rationaleText = co.calrato.feature.digitalsignature.R.string.permission_camera_rational_text
            )
        }
        else -> null
    }
}

/**
 * Opens the system application details screen, addressed by a package URI built from this
 * context's packageName.
 */
fun Context.gotoSettingForGrantingPermission() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    )
}
