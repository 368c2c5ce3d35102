/*
 * Loads the selfie at uri with Coil and crops it to fill the modifier's bounds, without a content
 * description.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

@Composable
fun SelfiePreviewContent(
    modifier: Modifier = Modifier,
    uri: String,
) {
    AsyncImage(model = uri, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
