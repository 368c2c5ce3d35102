/*
 * Draws two equal-width, full-height tappable cells in the caller's row, split by a one-dp
 * vertical divider: a bold complete-request label in the primary color and a regular delete label
 * in tertiary4. The object is invoked with a RowScope, so weight(1f) is resolved against the
 * surrounding Row. Tapping the delete cell runs the supplied callback through
 * ShowSureDeleteSheetAction.
 */
package co.calrato.feature.promissory.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.feature.promissory.R
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal class ItemInfoCardActions(
    private val onShowSureDeleteSheet: () -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) = with(rowScope) {
        // The complete-request cell's click handler is the shared NoOpAction, so tapping it runs
        // nothing.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(onClick = remember { NoOpAction }),
            contentAlignment = Alignment.Center,
        ) {
            Bold14(
                text = stringResource(R.string.complete_request),
                color = AppTheme.palette.primary,
            )
        }
        VerticalDivider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = AppTheme.palette.tertiary2,
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    onClick = remember(onShowSureDeleteSheet) {
                        // Because remember is keyed on the callback, one wrapper is reused across
                        // recompositions until a different callback instance arrives.
                        ShowSureDeleteSheetAction(onShowSureDeleteSheet)
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            Regular14(
                text = stringResource(R.string.delete),
                color = AppTheme.palette.tertiary4,
            )
        }
    }
}
