/*
 * Holds a composable lambda that shows PermissionRequirementItem for the camera, using the camera
 * icon and the camera rationale title and text.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import co.calrato.feature.digitalsignature.R

@JvmField
var `lambda-1397060468`: @Composable () -> Unit = @Composable {
  // Resolved during composition, so the label follows the current resources.
  val allowButtonText = stringResource(id = R.string.permission_allow_button)
  PermissionRequirementItem(
    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_camera,
    onRequest = {
    },
    buttonText = allowButtonText,
    rationaleTitle = R.string.permission_camera_rational_title,
    rationaleText = R.string.permission_camera_rational_text
  )
}
