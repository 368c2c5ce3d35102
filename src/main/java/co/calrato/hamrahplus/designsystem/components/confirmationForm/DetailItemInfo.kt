/*
 * Picks one of three row layouts for a key-value detail item based on its flags, and passes the
 * shared modifier, spacer and padding settings on to it. The multi-line flag is checked first,
 * then the copyable flag. Every other item falls through to the icon layout, which is the only
 * branch that reads the icon fields.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.itemInfo.CopyableItemInfo
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfoWithIcon
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun DetailItemInfo(
    modifier: Modifier = Modifier,
    item:DetailItemUiModel,
    showSpacer: Boolean = true,
    betweenTextPadding: Dp? = null,
) {
    // Branch order decides ties: an item with both isMultiLine and isCopyable set renders as
    // multi-line. In the icon branch, a null iconSize becomes 24.dp, while iconRes is passed on
    // unchanged, including null.
    when {
        item.isMultiLine -> MultiLineItemInfo(
            modifier = modifier,
            key = item.key,
            value = item.value,
            showSpacer = showSpacer,
            betweenTextPadding = betweenTextPadding
        )

        item.isCopyable -> CopyableItemInfo(
            modifier = modifier,
            key = item.key,
            value = item.value,
            showSpacer = showSpacer,
            betweenTextPadding = betweenTextPadding
        )

        else -> ItemInfoWithIcon(
            modifier = modifier,
            key = item.key,
            value = item.value,
            iconRes = item.iconRes,
            iconSize = item.iconSize ?: 24.dp,
            showSpacer = showSpacer,
            betweenTextPadding = betweenTextPadding
        )
    }
}

/**
 * Previews the copyable branch inside HamrahPlusTheme.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    HamrahPlusTheme {
        DetailItemInfo(
            item = DetailItemUiModel(
                key = "key",
                value = "value",
                isCopyable = true
            )
        )
    }
}
