/*
 * Builds a bottom-sheet header: a row holding a close button and a title, with a full-width
 * divider beneath it. The header keeps no state; the caller supplies the title and the close
 * action.
 */
package co.calrato.hamrahplus.designsystem.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object SheetDefaults {

    /**
     * The caller's modifier styles only the inner row, not the divider; onCloseClick defaults to a
     * no-op.
     */
    @Composable
    fun SheetClosableHeader(
        modifier: Modifier = Modifier,
        onCloseClick: () -> Unit = {},
        title: String,
    ) {
        Column {
            // SpaceBetween pushes the button to the start edge and the title to the end edge, and
            // the two swap sides in a right-to-left layout.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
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
                // A bare Modifier here keeps the caller's modifier on the row alone.
                Bold14(
                    text = title,
                    modifier = Modifier,
                    color = AppTheme.palette.tertiary5,
                )
            }

            // The divider uses tertiary3, unlike the tertiary5 of the icon and text.
            HorizontalDivider(
                color = AppTheme.palette.tertiary3,
            )
        }
    }
}
