/*
 * Lays out a bottom sheet's shared frame: a header row with a close icon button and a title, a
 * divider, then the caller's content stacked below in one column. Close taps go straight to
 * onCloseClick, and the layout keeps no state. Colors are read from AppTheme.palette, which the
 * preview supplies by wrapping the layout in HamrahPlusTheme.
 */
package co.calrato.hamrahplus.designsystem.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun BottomSheetWithCloseButtonLayout(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    title: String,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The caller's modifier is applied only to this header row, not to the outer column, so
        // padding or sizing passed in leaves the divider and content untouched.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With SpaceBetween and two children, the close button sits at the start edge and the
            // title at the end edge, swapping sides in right-to-left layouts.
            IconButton(
                onClick = onCloseClick,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_bottom_sheet_close),
                        tint = AppTheme.palette.tertiary5,
                        contentDescription = null,
                    )
                },
            )

            Bold14(
                text = title,
                color = AppTheme.palette.tertiary5,
                modifier = Modifier
                )
        }
        HorizontalDivider(
            color = AppTheme.palette.tertiary3,
        )

        // Content runs in the outer column's scope after the divider, so it can use ColumnScope
        // modifiers such as weight; the default empty lambda leaves only the header and the
        // divider.
        content()
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    HamrahPlusTheme {
        BottomSheetWithCloseButtonLayout(
            onCloseClick = {},
            title = "Title",
        )
    }
}
