/*
 * Wraps ItemInfo so that clicking its copy icon puts the displayed value on the system clipboard,
 * with a themed preview below.
 */
package co.calrato.hamrahplus.designsystem.components.itemInfo

import android.content.ClipData
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import kotlinx.coroutines.launch

@Composable
fun CopyableItemInfo(
    modifier: Modifier,
    key: String,
    value: String,
    showSpacer: Boolean = false,
    betweenTextPadding: Dp? = null
) {
    val clipboard = LocalClipboard.current
    // The scope is needed because setClipEntry is a suspend function, while the click callback is
    // not, so each click launches a coroutine tied to this composition.
    val scope = rememberCoroutineScope()
    ItemInfo(
        modifier = modifier,
        key = key,
        value = value,
        onImageClick = {
            scope.launch {
                // Only the value is copied, never the key, as plain text under a fixed clip label.
                clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("label",value)))
            }
        },
        showSpacer = showSpacer,
        imageRes = R.drawable.ic_copy,
        betweenTextPadding = betweenTextPadding
    )
}

@Preview(showBackground = true)
@Composable
private fun CopyableItemInfo() {
    // The theme wrapper lets the preview resolve themed values that the composable reads.
    HamrahPlusTheme {
        CopyableItemInfo(Modifier.padding(8.dp), "key", "value")
    }
}
