/*
 * Stores a composable lambda that draws one ItemInfo sample with a label and a dashed
 * sixteen-digit value.
 */
package co.calrato.hamrahplus.designsystem.components.itemInfo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val copyableItemInfoPreviewContent: @Composable () -> Unit =
@Composable
{
    // Top padding of 16dp is applied first, then 21dp on each side.
    ItemInfo(
        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
        key = "شماره کارت",
        value = "1234-5678-9012-3456",
    )
}
