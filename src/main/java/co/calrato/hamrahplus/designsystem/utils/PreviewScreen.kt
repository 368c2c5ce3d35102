/*
 * Wraps preview content in HamrahPlusTheme and in a Box painted with background1, so previews
 * appear on the screen colour.
 */
package co.calrato.hamrahplus.designsystem.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/** A preview's frame: the app theme over the screen background. */
@Composable
fun PreviewScreen(content: @Composable () -> Unit) = HamrahPlusTheme {
    // The Box sizes to its content, so only the area behind the content is painted.
    Box(Modifier.background(AppTheme.palette.background1)) { content() }
}
