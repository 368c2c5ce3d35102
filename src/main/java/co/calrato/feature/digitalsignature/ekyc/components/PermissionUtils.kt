/*
 * Maps permission names to rationale models and opens this app's system settings page so
 * permissions can be granted by hand.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import co.calrato.hamrahplus.ui.resouces.R
import com.google.accompanist.permissions.PermissionState

fun permissionToRationalModel(permission: String): PermissionRationalModel? {
  return when (permission) {
    Manifest.permission.CAMERA -> {
      PermissionRationalModel(
        iconRes = R.drawable.ic_camera,
        title = co.calrato.feature.digitalsignature.R.string.permission_camera_rational_title,
        rationaleText = co.calrato.feature.digitalsignature.R.string.permission_camera_rational_text
      )
    }

    else -> {
      // Every permission other than camera maps to null.
      null
    }
  }
}

/**
 * The result keeps the input's size and order, with null where a permission has no model.
 */
fun List<PermissionState>.toPermissionModels(): List<PermissionRationalModel?> =
  map { permissionToRationalModel(it.permission) }

fun Context.gotoSettingForGrantingPermission() {
  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
    // The package-scheme URI tells the settings screen which app's details page to open.
    it.data = Uri.fromParts("package", this.packageName, null)
  }.also(this::startActivity)
}
