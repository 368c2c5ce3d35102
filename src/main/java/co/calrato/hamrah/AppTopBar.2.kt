package co.calrato.hamrah

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.feature.dashboard.R as DashboardR
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.resouces.R

@Composable
private fun AppTopBarLogo() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Color.Unspecified leaves the drawable's own colours untouched, and the null description
        // keeps screen readers off this icon because the title beside it is read.
        Icon(
            painter = painterResource(R.drawable.app_icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        // Right alignment places the title text at the right edge of its own bounds.
        Text(
            text = stringResource(DashboardR.string.top_bar_title),
            color = AppTheme.palette.tertiary4,
            textAlign = TextAlign.Right,
            style = AppTheme.typography.semiBoldMedium
        )

    }

}


@Composable
private fun AppTopBarNotification() {
    // Without a tint the notification drawable draws in its own colours, and it has no content
    // description.
    Icon(
        painter = painterResource(R.drawable.ic_notif2),
        contentDescription = null,
        tint = Color.Unspecified,
    )

}

@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun AppTopBarTransferPreview() {

    // Combines a back button, a title and a calendar trigger so all three are laid out together.
    AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        topBarConfig = TopBarConfig(
            showBack = true,
            title = "انتقال وجه",
            showCalendar = true,
            onCalendarTapped = { },
            dateTrigger = {
                Regular14(
                    "تاریخچه",
                    color = AppTheme.palette.headerFooter02
                )

            },
            onBackTapped = { }
        ),
        onNotifTapped = {}

    )
}


@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun AppTopBarDatePreview() {

    // Same setup as the transfer preview but with no title, to show the bar without one.
    AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        topBarConfig = TopBarConfig(
            showBack = true,
            showCalendar = true,
            onCalendarTapped = { },
            dateTrigger = {
                Regular14(
                    "تاریخچه",
                    color = AppTheme.palette.headerFooter02
                )

            },
            onBackTapped = { }
        ),
        onNotifTapped = {}

    )
}
