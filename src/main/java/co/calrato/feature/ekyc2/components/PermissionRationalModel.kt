/*
 * Groups the resource ids for a permission rationale: title, icon and explanatory text.
 */
package co.calrato.feature.ekyc2.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PermissionRationalModel(
    @StringRes val title: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val rationaleText: Int,
)
