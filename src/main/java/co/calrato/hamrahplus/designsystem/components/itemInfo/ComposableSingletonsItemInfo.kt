/*
 * Stores composable lambdas that each draw one sample row. Three use ItemInfo and differ only in
 * their value text. The fourth uses ItemInfoWithIcon with a 24dp icon over the theme's background2
 * color. None takes arguments, so a caller runs one directly inside a composition.
 */
package co.calrato.hamrahplus.designsystem.components.itemInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

internal val itemInfoPreviewContent: @Composable () -> Unit =
@Composable
{
    ItemInfo(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 21.dp),
        key = "شماره کارت",
        value = "0000-0000-0000-0000",
    )
}

internal val selectableItemInfoPreviewContent: @Composable () -> Unit =
@Composable
{
    // The value holds two newline characters, so it spans three lines, unlike the single-line
    // values in the other samples.
    ItemInfo(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 21.dp),
        key = "شماره کارت",
        value = "تقی\nتقی\nنقی",
    )
}

internal val itemInfoWithIconPreviewContent: @Composable () -> Unit =
@Composable
{
    // Background comes before padding in the chain, so the color also fills the 21dp side margins.
    ItemInfoWithIcon(
        modifier = Modifier.background(AppTheme.palette.background2).padding(horizontal = 21.dp),
        key = "شماره کارت",
        value = "1234-5678-9012-3456",
        iconRes = R.drawable.ic_sepah_trimmed,
        iconSize = 24.dp,
    )
}
