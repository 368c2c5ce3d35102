/*
 * Wraps a bottom-sheet body in a full-width, centred column that draws a themed drag handle above
 * the supplied content. The preview renders the wrapper with empty content, so only the handle
 * shows.
 */
package co.calrato.hamrahplus.designsystem.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun BaseSheetLayout(content: @Composable () -> Unit) {
    // The 8 dp padding comes before imePadding, so the keyboard inset is added inside it and the
    // content moves up when the keyboard opens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The handle is drawn first so it stays above the content, with a 50 dp width and the
        // theme's tertiary3 colour.
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3,
        )
        content()
    }
}

@Preview
@Composable
fun BaseSheetLayoutPreview() {
    BaseSheetLayout {

    }
}
