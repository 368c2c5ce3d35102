/*
 * Holds a composable lambda that shows a camera permission item using the allow-button label, the
 * camera rationale title and text, and an empty request callback.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.calrato.feature.digitalsignature.R

@Suppress("ktlint")
internal val `lambda-1959856312`: @Composable () -> Unit = {
  val allowButtonString =
    stringResource(R.string.permission_allow_button)
  PermissionRequirementItem(
    onRequest = {
      },
    buttonText = allowButtonString,
    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_camera,
    rationaleTitle = R.string.permission_camera_rational_title,
    rationaleText = R.string.permission_camera_rational_text,
    )
}
