/*
 * Shows app-wide snack messages: SnackMessage collects SnackBarManager.messages through a
 * SnackMessageCollector, which records each message's type in shared state and hands its text to
 * the SnackbarHostState. The host then draws each shown snackbar with Snack, which reads that
 * stored type. Snack picks an icon and a coloured radial glow for the type and lays the text and
 * icon out in a row. A preview renders one success snack in the app theme.
 */
package co.calrato.hamrahplus.designsystem.components.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun SnackMessage(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
) {
    val messages = SnackBarManager.messages
    // Written by the collector just before each snackbar is shown, so the host's content lambda
    // reads the type of the message on screen; it starts as SUCCESS.
    val currentType = remember { mutableStateOf(SnackType.SUCCESS) }
    val context = LocalContext.current

    // Keyed on Unit, collection starts once on entering composition and is cancelled on leaving
    // it. Later snackbarHostState or context values are not picked up.
    LaunchedEffect(Unit) {
        messages.collect(
            collector = SnackMessageCollector(
                snackbarHostState = snackbarHostState,
                context = context,
                currentType = currentType,
            )
        )
    }

    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier,
    ) {
        // The type comes from the shared state, not from the snackbar data, which carries only the
        // text.
        Snack(message = it.visuals.message, type = currentType.value)
    }
}


@Composable
fun Snack(
    message: String,
    icon: (@Composable () -> Unit)? = null,
    type: SnackType = SnackType.SUCCESS
) {
    // Recomputed only when type changes.
    val iconRes = remember(type) {
        when (type) {
            SnackType.SUCCESS -> R.drawable.ic_snack_success
            SnackType.ERROR -> R.drawable.ic_snack_error
            SnackType.WARNING -> R.drawable.ic_snack_warning
        }
    }

    // Inner and outer (transparent) colours of the glow behind the text
    val colors = remember(type) {
        when (type) {
            // Each pair keeps one RGB value and drops alpha from 0x33 to 0x00, so the glow fades
            // to fully transparent.
            SnackType.SUCCESS -> Color(0x3300ED51) to Color(0x0000ED51)
            SnackType.ERROR -> Color(0x33E52C2C) to Color(0x00E52C2C)
            SnackType.WARNING -> Color(0x33FFCC00) to Color(0x00FFCC00)
        }
    }
    Snackbar(
        shape = RoundedCornerShape(8.dp),
        containerColor = AppTheme.palette.background2,
        contentColor = AppTheme.palette.tertiary1,

        ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Regular12(
                text = message,
                modifier = Modifier
                    .weight(1f)
                    .drawBehind {
                        // For example, at density 2.0 this gives a 200 px radius.
                        val brushSize = 100.dp.roundToPx().toFloat()
                        // The centre is the text's own centre shifted right by half its width,
                        // which is the middle of its right edge. For example, a 200×32 px text
                        // gives (200, 16).
                        val gradient = Brush.radialGradient(
                            listOf(
                                colors.first,
                                colors.second,
                            ),
                            center = center + Offset(x = size.width / 2, y = 0f),
                            radius = brushSize
                        )
                        // The circle uses the gradient's radius, so its edge falls where the
                        // gradient reaches its transparent colour.
                        drawCircle(
                            brush = gradient,
                            radius = brushSize,
                            center = center + Offset(x = size.width / 2, y = 0f),
                        )
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // A caller-supplied icon replaces the type icon. Unspecified tint keeps the drawable's
            // own colours.
            if (icon == null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
            } else {
                icon()
            }
        }
    }
}

@Preview
@Composable
fun SnackMessagePreview() {
    HamrahPlusTheme {
        Snack("message", type = SnackType.SUCCESS)
    }
}
