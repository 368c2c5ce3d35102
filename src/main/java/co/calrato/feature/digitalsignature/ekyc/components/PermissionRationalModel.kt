/*
 * Groups the resource ids that describe one permission's rationale.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.annotation.DrawableRes

data class PermissionRationalModel(
  val title: Int,
  @DrawableRes val iconRes: Int,
  val rationaleText: Int
)
