/*
 * Draws the screen's top app bar from a TopBarConfig. It draws nothing when the config is not
 * visible. With no title it shows a logo bar with a notification button, and with a title it shows
 * a centered-title bar with an optional back control and an optional caller-supplied action.
 * AppTopBar reads the config once and then builds one of the two Material3 bars, and the private
 * logo and notification composables fill the untitled bar. The preview functions render the
 * titled, untitled and back-with-action layouts.
 */
package co.calrato.hamrah

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.calrato.feature.dashboard.R as DashboardR
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Each recomposition re-reads the config, so changing any TopBarConfig field switches the layout;
 * onClickNotifButton is only used by the untitled branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    config: TopBarConfig,
    onClickNotifButton: (() -> Unit),
) {
    // This is a composable lambda rather than a value because topAppBarColors must be called
    // during composition; each branch invokes it to get the same transparent container and
    // onPrimary title color.
    val appTopBarColors = @Composable {
        TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = AppTheme.palette.onPrimary,
        )
    }

    // Copying the config fields into local vals lets the later null checks smart-cast title and
    // onBackClick, so they can be passed as a String and invoked directly.
    val visible = config.visible
    val title = config.title
    val showBack = config.showBack
    val onBackClick = config.onBackClick
    val leftAction = config.leftAction
    val leftActionClick = config.leftActionClick
    val backText = config.backText

    // Returning before anything is emitted means a hidden bar takes no space and wires no click
    // handlers.
    if (!visible) return

    // The top bar is always laid out right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // In this branch showBack, onBackClick, backText and leftAction are all ignored; only the
        // logo and the notification action slot are built.
        if (title == null)
            // With a null title this plain TopAppBar is used, putting the logo in the title slot
            // and the notification button in the actions slot.
            TopAppBar(
                title = { AppTopBarLogo() },
                modifier = modifier,
                actions = {
                    IconButton(onClick = { onClickNotifButton() }) {
                        AppTopBarNotification()
                    }
                },
                colors = appTopBarColors()
            )
        else
            CenterAlignedTopAppBar(
                title = {
                    Bold16(
                        text = title,
                        color = AppTheme.palette.primary
                    )
                },
                modifier = modifier,
                navigationIcon = {
                    if (showBack.not())
                        return@CenterAlignedTopAppBar

                    if (onBackClick == null)
                        return@CenterAlignedTopAppBar

                    Row(
                        modifier = Modifier.clickable { onBackClick() },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This point is reached only when showBack is true and onBackClick is
                        // non-null; if either fails, the navigation slot stays empty. The whole
                        // Row is the click target, so the icon and the label respond together.
                        // Under the RTL direction, the start padding falls on the right edge.
                        Icon(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .size(14.dp),
                            painter = painterResource(id = R.drawable.angle_left),
                            contentDescription = "بازگشت",
                            tint = AppTheme.palette.headerFooter02,
                        )
                        // This leaves a fixed 7dp gap between the arrow icon and the label.
                        Spacer(modifier = Modifier.width(7.dp))
                        // When backText is null the label falls back to the same fixed text used
                        // as the icon's content description. The 1dp top padding shifts the text
                        // down slightly against the icon.
                        Regular14(
                            modifier = Modifier.padding(top = 1.dp),
                            text = backText ?: "بازگشت",
                            color = AppTheme.palette.headerFooter02,
                        )


                    }
                },
                actions = {
                    if (leftAction == null)
                        return@CenterAlignedTopAppBar

                    Row(
                        modifier = Modifier
                            .clickable {
                                // leftActionClick is optional. With leftAction set but no click
                                // handler, the row still accepts taps and does nothing. Because of
                                // RTL, the end padding sits on the bar's left edge.
                                leftActionClick
                                    ?.invoke()
                            }
                            .padding(end = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The caller's content is drawn only when leftAction is non-null, because
                        // of the early return above. It lays out inside this Row with start
                        // arrangement and vertical centering.
                        leftAction()
                    }
                },
                colors = appTopBarColors()
            )
    }
}

/**
 * This previews the titled branch with a custom back label and a settings-style action row. It
 * renders once in the default locale and once in fa.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, locale = "fa")
@Composable
private fun AppTopBarPreview() {
    HamrahPlusTheme {
        AppTopBar(
            config = TopBarConfig(
                visible = true,
                title = "گزارش پرفرمنس",
                backText = "بازگشت به عقب؟!",
                onBackClick = { },
                showBack = true,
                leftAction = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Settings,
                            contentDescription = "تنظیمات",
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = "تازه‌سازی",
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            ),
            onClickNotifButton = { }
        )
    }
}

/**
 * This previews the untitled logo branch, passing back settings to show the same call shape as the
 * titled case.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, locale = "fa")
@Composable
private fun AppTopBarNoTitlePreview() {
    HamrahPlusTheme {
        AppTopBar(
            config = TopBarConfig(
                visible = true,
                title = null,
                onBackClick = { },
                showBack = true,
            ),
            onClickNotifButton = { }
        )
    }
}

/**
 * The row fills the available width and places the app icon and the dashboard title string 12dp
 * apart. Color.Unspecified keeps the drawable's own colors instead of tinting it.
 */
@Composable
private fun AppTopBarLogo() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(R.drawable.app_icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        // The text is right-aligned and colored with the palette's tertiary4 rather than the title
        // content color set on the bar.
        Text(
            text = stringResource(DashboardR.string.top_bar_title),
            color = AppTheme.palette.tertiary4,
            textAlign = TextAlign.Right,
            style = AppTheme.typography.semiBoldMedium
        )

    }

}


/**
 * This has no click handling and no content description of its own, because AppTopBar wraps it in
 * the IconButton that calls onClickNotifButton. Color.Unspecified leaves the drawable untinted.
 */
@Composable
private fun AppTopBarNotification() {
    Icon(
        painter = painterResource(R.drawable.ic_notif2),
        contentDescription = null,
        tint = Color.Unspecified,
    )

}

/**
 * Unlike the first two previews, this one is not wrapped in HamrahPlusTheme. It shows a titled bar
 * with a back control and a clickable history action.
 */
@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun AppTopBarTransferPreview() {

    AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        config = TopBarConfig(
            showBack = true,
            title = "انتقال وجه",
            leftActionClick = { },
            leftAction = {
                Regular14(
                    "تاریخچه",
                    color = AppTheme.palette.headerFooter02
                )

            },
            onBackClick = { }
        ),
        onClickNotifButton = {}

    )
}


/**
 * This matches the transfer preview but passes no title, so the branch it renders follows
 * TopBarConfig's default for title.
 */
@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun AppTopBarDatePreview() {

    AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        config = TopBarConfig(
            showBack = true,
            leftActionClick = { },
            leftAction = {
                Regular14(
                    "تاریخچه",
                    color = AppTheme.palette.headerFooter02
                )

            },
            onBackClick = { }
        ),
        onClickNotifButton = {}

    )
}
