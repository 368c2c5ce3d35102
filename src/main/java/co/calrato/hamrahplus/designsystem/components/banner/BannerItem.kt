/*
 * Shows a banner as a clickable image that fills its width and hands the same Int item back to the
 * click callback.
 */
package co.calrato.hamrahplus.designsystem.components.banner

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import coil3.compose.AsyncImage

@Composable
fun BannerItem(modifier: Modifier = Modifier, item: Int, onclick: (Int) -> Unit = {}) {
    // Coil takes the Int item as the image model, here an Android resource id.
    AsyncImage(
        model = item,
        contentDescription = null,
        modifier = modifier.clickable {
            // The callback receives the tapped banner's item value.
            onclick(item)
        },
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun BannerItemPreview() {
    HamrahPlusTheme {

    }
}
