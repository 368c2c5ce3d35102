/*
 * Holds composable lambdas as fields of an object, so each lambda instance is created once and
 * reused. The preview pieces nest: preview draws previewSurfaceContent inside a full-size
 * MainSurface. That content shows a DsDialog, and the dialog's body is previewDialogContent. The
 * close icon stands alone.
 */
package co.calrato.hamrahplus.designsystem.components.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

// Shared composable content for the dialog's close icon and its preview.
object ComposableSingletonsDsDialog {

    /**
     * The content description is what accessibility services read for the icon. Its tint comes
     * from AppTheme, so it follows the current theme palette.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Close dialog",
            tint = AppTheme.palette.tertiary4,
        )
    }

    /**
     * The ColumnScope receiver lets this lambda be passed as DsDialog's content below.
     */
    internal val previewDialogContent: @Composable ColumnScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp),
        ) {
            Regular14("This is a dialog content", Modifier.padding(16.dp))
        }
    }

    /**
     * The dismiss callback is empty, so dismiss requests in the preview do nothing.
     */
    internal val previewSurfaceContent: @Composable BoxScope.() -> Unit = {
        DsDialog(
            true,
            onDismissRequest = { },
            content = previewDialogContent,
        )
    }

    /**
     * This is the top of the preview chain and fills all the space it is given.
     */
    internal val preview: @Composable () -> Unit = {
        MainSurface(
            modifier = Modifier.fillMaxSize(),
            content = previewSurfaceContent,
        )
    }
}
