/*
 * Lays out a box that fills the width, takes its height from the device configuration, and centres
 * the given content inside it. It holds no state and reads the height again from
 * LocalConfiguration on each recomposition.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun TopContainer(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // Takes a third of the screen height
    val height = (configuration.screenHeightDp.dp / 3f)
    // For example, a screen 900 dp tall gives a box 300 dp tall, whatever the size of the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}


@Preview
@Composable
private fun TopContainerPreview() {
    HamrahPlusTheme {
        // Passes empty content, so the preview shows only the sized box.
        TopContainer(
            content = {},
        )
    }
}
