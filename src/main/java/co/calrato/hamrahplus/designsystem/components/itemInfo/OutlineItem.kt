/*
 * Draws a rounded, outlined row that shows a title and an optional trailing icon, and its
 * clickable area is bounded by the outline. A single enable flag drives both click handling and
 * colour. When it is false, the border, text and icon all switch to palette.tertiary2 and clicks
 * are ignored. The caller's modifier sizes the outer Box, the inner Row fills it, and the
 * title-and-icon group is pushed to that Row's end edge. Two previews render the enabled and
 * disabled states under a fa locale.
 */
package co.calrato.hamrahplus.designsystem.components.itemInfo

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun OutlineItem(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(10.dp),
    @DrawableRes iconRes: Int? = null,
    title: String,
    onClick : () -> Unit = {},
    enable : Boolean = true,
    iconTint: Color = Color.Unspecified,
) {
    Box(
        modifier, contentAlignment = Alignment.TopStart
    ) {
        // Enabled outlines use tertiary3, and disabled ones fall back to tertiary2, the same shade
        // the disabled text and icon use.
        val borderColor = if(enable) AppTheme.palette.tertiary3 else AppTheme.palette.tertiary2

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(shape)
                .border(
                    1.dp,
                    borderColor,
                    shape
                ).clickable (
                    enabled = enable
                ){ onClick() }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .fillMaxHeight()
                    .animateContentSize()
                    .padding(horizontal = 24.dp, vertical = 12.dp)
            ) {
                val textColor = if(enable){
                    AppTheme.palette.tertiary4
                }else AppTheme.palette.tertiary2


                Regular14(
                    title,
                    color = textColor
                )

                iconRes?.let {
                    // The disabled colour overrides any caller tint, while the default
                    // Color.Unspecified leaves the drawable's own colours untouched.
                    val color = if (enable) iconTint else AppTheme.palette.tertiary2
                    Icon(
                        painter = painterResource(
                            it
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = color
                    )
                }

            }

        }
    }

}


@Preview(locale = "fa")
@Composable
private fun OutlineItemPreview() {
    HamrahPlusTheme() {
        OutlineItem(
            title = "title"
        )
    }
}

@Preview(locale = "fa")
@Composable
private fun OutlineDisableItemPreview() {
    HamrahPlusTheme() {
        OutlineItem(
            title = "title",
            enable = false
        )
    }
}
