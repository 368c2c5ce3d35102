/*
 * Uses Accompanist's permission state to show either the wrapped screen content, once every
 * requested permission is granted, or a centred list of cards, one per revoked permission, asking
 * the user to grant it. RequiredPermissions turns the revoked permissions into models and passes
 * each one to PermissionRequirementItem. With each card it passes a click handler that either
 * relaunches the permission request or, when permanentlyDeny is set, calls
 * gotoSettingForGrantingPermission. PermissionRequirementItem keeps no state of its own and only
 * draws a title, icon, rationale text and button from the ids and text it is given.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import co.calrato.feature.digitalsignature.R
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * permanentlyDeny comes from the caller; this composable never works out a permanent denial by
 * itself.
 */
@Composable
fun RequiredPermissions(
    multiplePermissionsState: MultiplePermissionsState,
    allGrantedContent: @Composable () -> Unit,
    permanentlyDeny: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(24.dp)
) {
    val permissions = multiplePermissionsState.revokedPermissions
    // Keyed on the revoked list, so the models are rebuilt only when that list changes, for
    // example when a grant shrinks it. Null results of toPermissionModels are dropped, so there
    // can be fewer cards than revoked permissions.
    val permissionModels = remember(permissions) {
        multiplePermissionsState.revokedPermissions.toPermissionModels().filterNotNull()
    }
    val context = LocalContext.current

    // Three outcomes: when all are granted the wrapped content is shown, when there is no
    // rationale and the revoked list is empty nothing is shown, and in any other state the cards
    // are shown.
    if (multiplePermissionsState.allPermissionsGranted) {
        allGrantedContent()
    } else if (!multiplePermissionsState.shouldShowRationale && multiplePermissionsState.revokedPermissions.isEmpty()) {
        // Nothing is shown in this state
    } else {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(space = 2.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each key is the hash of a string joining the title and icon ids. It keeps a card's
            // identity stable across recompositions, so animateItem can animate cards out as their
            // permissions are granted.
            itemsIndexed(
                items = permissionModels,
                key = { _,item ->
                    "${item.title} ${item.iconRes}".hashCode()
                }
                ) { index,item ->
                val modifier = Modifier.animateItem()
                PermissionRequirementItem(
                    modifier,
                    {
                        // The flag sends the click to the settings screen instead of the
                        // permission request, and the button label below switches along with it.
                        if (permanentlyDeny) {
                            context.gotoSettingForGrantingPermission()
                        } else {
                            multiplePermissionsState.launchMultiplePermissionRequest()
                        }
                    },
                    buttonText = if (permanentlyDeny) "رفتن به تنظیمات" else stringResource(R.string.permission_allow_button),
                    item.iconRes,
                    item.title,
                    item.rationaleText
                )
            }
        }
    }
}

@Composable
fun PermissionRequirementItem(
    modifier: Modifier = Modifier,
    onRequest: () -> Unit,
    buttonText: String,
    @DrawableRes iconRes: Int,
    @StringRes rationaleTitle: Int,
    @StringRes rationaleText: Int,
) {
    CardContainer(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(
                    16.dp, Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With End arrangement the title and the icon are packed against the trailing
                // edge, title first and 8 dp apart.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold16(
                        text = stringResource(rationaleTitle),
                        color = AppTheme.palette.primary,
                    )
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape)
                            .background(AppTheme.palette.background1),
                    contentAlignment = Alignment.Center
                    ) {
                        Icon(painter = painterResource(iconRes), "", tint = AppTheme.palette.primary)
                    }
                }
                // Forces right-to-left layout for the rationale text alone, whatever the layout
                // direction around it.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl,
                ) {
                    Regular14(
                        text = stringResource(rationaleText),
                        color = AppTheme.palette.tertiary4,
                    )
                }
                SmallTextButton(
                    onClick = onRequest,
                    text = buttonText,
                )
            }
        }
    )
}


/**
 * Renders a single camera card under the fa locale, so its string resources resolve for that
 * locale; the button label is left empty.
 */
@Preview(locale = "fa")
@Composable
fun CameraRationalePreview() {
    HamrahPlusTheme {
        PermissionRequirementItem(
            onRequest = {},
            buttonText = "",
            iconRes = R.drawable.ic_camera,
            rationaleTitle = R.string.mandatory_access_for_camera,
            rationaleText = R.string.permission_camera_guide
        )
    }
}
