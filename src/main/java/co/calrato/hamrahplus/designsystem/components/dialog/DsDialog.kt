/*
 * Shows a modal card only while show is true, and the caller owns that flag. When it is true, a
 * Compose Dialog holds a full-width column with a 16dp rounded background, a close button on top
 * and the caller's content below. Every way of dismissing calls the one onDismissRequest, so the
 * caller must set show to false there or the dialog stays up.
 */
package co.calrato.hamrahplus.designsystem.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The app's dialog while show is true: a rounded card with a close icon over content. The close
 * icon, a back press and a tap outside all call onDismissRequest.
 */
@Composable
fun DsDialog(
    show: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Leaving composition early is what removes the window; nothing here remembers whether the
    // dialog is visible.
    if (!show) return
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
                .padding(8.dp),
        ) {
            // Alignment.End follows layout direction, so under right-to-left the button sits at
            // the left edge.
            IconButton(onClick = onDismissRequest, modifier = Modifier.align(Alignment.End)) {
                ComposableSingletonsDsDialog.closeIcon()
            }
            content()
        }
    }
}

@Preview
@Composable
private fun DsDialogPreview() {
    HamrahPlusTheme(content = ComposableSingletonsDsDialog.preview)
}
