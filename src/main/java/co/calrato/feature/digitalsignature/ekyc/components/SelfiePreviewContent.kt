/*
 * Loads the selfie image from the URI string through Coil and crops it to fill the bounds the
 * caller's modifier sets. It has no content description.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

@Composable
internal fun SelfiePreviewContent(
    modifier: Modifier = Modifier,
    uri: String
) = AsyncImage(
    model = uri,
    contentDescription = null,
    modifier = modifier,
    contentScale = ContentScale.Crop
)
