/*
 * Stores composable lambdas for an OutlineItem sample. Two content lambdas build the same
 * full-width, 48dp-tall item with the same title and icon. Two wrappers each place one of them in
 * a Surface colored with the theme's background2.
 */
package co.calrato.hamrahplus.designsystem.components.itemInfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

internal val outlineItemContent: @Composable () -> Unit =
@Composable
{
    OutlineItem(
        modifier = Modifier.fillMaxWidth().height(48.dp),
        title = "صدور سفته",
        iconRes = R.drawable.ic_issue_promissory,
    )
}

internal val outlineItemPreviewContent: @Composable () -> Unit =
@Composable
{
    // The content lambda is read only when this wrapper runs, not when the property is
    // initialized, and Surface draws it on the background2 color.
    Surface(color = AppTheme.palette.background2, content = outlineItemContent)
}

/**
 * Same as outlineItemContent.
 */
internal val outlineItemLtrContent: @Composable () -> Unit =
@Composable
{
    // No layout direction is set here, so the item follows whatever direction the calling
    // composition provides.
    OutlineItem(
        modifier = Modifier.fillMaxWidth().height(48.dp),
        title = "صدور سفته",
        iconRes = R.drawable.ic_issue_promissory,
    )
}

internal val outlineItemLtrPreviewContent: @Composable () -> Unit =
@Composable
{
    Surface(color = AppTheme.palette.background2, content = outlineItemLtrContent)
}
