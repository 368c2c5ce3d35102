/*
 * Composables that show given content once every permission in an Accompanist
 * MultiplePermissionsState is granted, and a list of permission cards otherwise.
 * RequiredPermissions maps the state's revoked permissions to display models with
 * toPermissionModels and renders one PermissionRequirementItem per model. Each card's button
 * either relaunches the permission request or, when permanentlyDeny is true, calls
 * context.gotoSettingForGrantingPermission. The permanentlyDeny decision is made by the caller and
 * passed in.
 */
package co.calrato.feature.ekyc2.components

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
 * The caller owns the permission state and decides permanentlyDeny, so this composable only reads
 * state and triggers actions.
 */
@Composable
fun RequiredPermissions(
    multiplePermissionsState: MultiplePermissionsState,
    allGrantedContent: @Composable () -> Unit,
    permanentlyDeny: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(24.dp)
) {
    // Keyed on the revokedPermissions list, so the models are rebuilt only when that list changes.
    // filterNotNull drops any permission that toPermissionModels maps to null, so such a
    // permission gets no card.
    val requiredPermissions = remember(multiplePermissionsState.revokedPermissions) {
        multiplePermissionsState.revokedPermissions.toPermissionModels().filterNotNull()
    }

    // Read during composition because onRequest runs later, outside composable scope, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // Branch order matters: the granted check comes first, so the cards never show once everything
    // is granted. If the revoked list is non-empty but every entry maps to null, the second branch
    // renders an empty column.
    when {
        multiplePermissionsState.allPermissionsGranted -> {
            allGrantedContent()
        }

        multiplePermissionsState.shouldShowRationale || multiplePermissionsState.revokedPermissions.isNotEmpty() -> {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The key combines title and icon resource IDs, so a card keeps its identity and
                // animateItem can animate it out when its permission is granted.
                itemsIndexed(
                    items = requiredPermissions,
                    key = { _, item ->
                        "${item.title} ${item.iconRes}".hashCode()
                    }
                ) { _, item ->
                    PermissionRequirementItem(
                        modifier = Modifier
                            .animateItem(),
                        rationaleText = item.rationaleText,
                        rationaleTitle = item.title,
                        iconRes = item.iconRes,
                        buttonText = if (permanentlyDeny) "رفتن به تنظیمات" else stringResource(
                            R.string.permission_allow_button
                        ),
                        onRequest = {
                            if (permanentlyDeny) {
                                // Only this branch leaves the app's request flow. The other branch
                                // calls launchMultiplePermissionRequest, which asks for every
                                // permission in the state, not just the one on this card.
                                context.gotoSettingForGrantingPermission()
                            } else multiplePermissionsState.launchMultiplePermissionRequest()
                        }
                    )
                }
            }
        }

        else -> {
            // No revoked permissions and no rationale to show: nothing to render.
        }
    }
}

/**
 * rationaleTitle and rationaleText are string resource IDs resolved here, but buttonText arrives
 * as a ready string because the caller picks between a literal and a resource.
 */
@Composable
fun PermissionRequirementItem(
    modifier: Modifier = Modifier,
    onRequest: () -> Unit,
    buttonText: String,
    @DrawableRes iconRes: Int,
    @StringRes rationaleTitle: Int,
    @StringRes rationaleText: Int
) {
    CardContainer(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon and Title Section
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With Arrangement.End, the title and then the icon are packed against the row's
                // end edge, with 8dp between them.
                Bold16(
                    text = stringResource(rationaleTitle),
                    color = AppTheme.palette.primary
                )

                // A 56dp circle filled with background1 sits behind the icon, which is centred
                // inside it.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(color = AppTheme.palette.background1),
                    contentAlignment = Alignment.Center
                ) {
                    // The empty contentDescription gives the icon no spoken label, and the title
                    // beside it carries the meaning.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = "",
                        tint = AppTheme.palette.primary
                    )
                }
            }
            // Forces right-to-left layout for the rationale text only, whatever the surrounding
            // layout direction is.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                content = {
                    Regular14(
                        text = stringResource(rationaleText),
                        color = AppTheme.palette.tertiary4
                    )
                }
            )

            // Button Section
            SmallTextButton(
                text = buttonText,
                onClick = onRequest
            )
        }
    }
}

/**
 * Renders the theme with an empty body, so this preview shows no permission card.
 */
@Preview(showBackground = true)
@Composable
fun CameraRationalePreview() {
    HamrahPlusTheme {

    }
}
