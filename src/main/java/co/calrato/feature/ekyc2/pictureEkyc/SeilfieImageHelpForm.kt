/*
 * Shows selfie guidance: an image loaded asynchronously from a raw resource, centred above a short
 * caption, inside a column that takes the caller's modifier. A preview renders it inside the app
 * theme.
 */
package co.calrato.feature.ekyc2.pictureEkyc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun SelfieImageHelpForm(
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp), modifier = modifier
    ) {
        // Filling the width lets the horizontal centring place the image and caption in the middle
        // of whatever width the caller gives.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val context = LocalContext.current
            // Coil loads the raw resource by its id and fades it in when ready. With a null
            // content description, screen readers skip the image.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(R.raw.selfie_image_help)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(200.dp)
            )
            // The caption string comes from the digital signature module's resources, not the
            // imported R used for the image.
            Regular11(
                stringResource(co.calrato.feature.digitalsignature.R.string.selfie_image_help)
            )
        }
    }

}

/**
 * The fa locale makes the preview pick up Persian string resources where they exist.
 */
@Preview(showBackground = true, locale = "fa")
@Composable
private fun SelfieImageHelpPreview() {
    HamrahPlusTheme {
        SelfieImageHelpForm()
    }
}
