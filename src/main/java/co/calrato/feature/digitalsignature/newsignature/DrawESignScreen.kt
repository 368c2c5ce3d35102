/*
 * Lays out a signature-drawing screen as a padded card holding an illustration, an instruction
 * line in Persian, a square drawing area and a clear button. The screen keeps no drawing state of
 * its own. The caller owns the Path handed to SignatureBox and receives each touch Offset through
 * onStartDraw and onUpdatePath, while onClear is only forwarded. The preview replaces Coil image
 * loading with a fixed-colour handler.
 */
package co.calrato.feature.digitalsignature.newsignature

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.feature.digitalsignature.component.SignatureBox
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.serviceItem.innerShadow
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import coil3.ColorImage
import coil3.Image
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade

/**
 * Every parameter has a default, which is what lets the preview call it with no arguments; without
 * a path argument, a new empty Path is built on each call.
 */
@Composable
fun DrawESignScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onStartDraw: (Offset) -> Unit = {},
    onUpdatePath: (Offset) -> Unit = {},
    path: Path = Path(),
    onClear: () -> Unit = {}
) {
    // The caller's contentPaddingValues go on the outer Box, so they add to the card's own 12.dp
    // margin rather than replace it.
    Box(
        modifier = modifier.padding(contentPaddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        CardContainer(
            modifier = Modifier.padding(12.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ImageRequest.Builder needs a Context, so it is read from composition; the
                // request is rebuilt on every recomposition of this Column.
                val context = LocalContext.current
                // Loads a raw resource through Coil with a crossfade, and the null
                // contentDescription marks the image as decorative for accessibility.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(R.raw.ic_draw_sign)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(150.dp)
                        .align(Alignment.CenterHorizontally),
                )
                Regular11(
                    "لطفا در کادر مشخص شده امضا نمایید و سپس دکمه ادامه را بزنید",
                    color = AppTheme.palette.tertiary5
                )
                // fillMaxWidth plus aspectRatio(1f) makes the area square, its side equal to the
                // card's inner width; RoundedCornerShape(0) keeps the shadow corners sharp, and
                // offsetY 0.dp shifts the shadow only sideways.
                SignatureBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .innerShadow(
                            shape = RoundedCornerShape(0),
                            color = Color.Black.copy(alpha = 0.15f),
                            blur = 4.dp,
                            offsetX = 2.dp,
                            offsetY = 0.dp
                        ),
                    path = path,
                    onStart = onStartDraw,
                    onUpdatePath = onUpdatePath,
                    enable = true
                )
                // Clearing is left entirely to onClear; nothing here resets the path passed in.
                SmallTextButton(
                    text = "پاک کردن",
                    onClick = onClear,
                    leftIcon = painterResource(R.drawable.ic_delete)
                )
            }
        }
    }

}

/**
 * Previews in night mode, so the theme's dark palette is what gets checked.
 */
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DrawSignPreview() {
    // Renders every requested image as a solid red placeholder
    val previewHandler = object : AsyncImagePreviewHandler {
        override suspend fun handle(
            imageLoader: ImageLoader,
            request: ImageRequest
        ): AsyncImagePainter.State {
            // ColorImage wraps a single ARGB int, so no bitmap or resource is needed.
            val image: Image = ColorImage(Color.Red.toArgb())
            return AsyncImagePainter.State.Success(
                image.asPainter(request.context),
                SuccessResult(image, request)
            )
        }
    }
    // Inside this scope, AsyncImage asks previewHandler instead of loading R.raw.ic_draw_sign.
    CompositionLocalProvider(LocalAsyncImagePreviewHandler provides previewHandler) {
        HamrahPlusTheme {
            DrawESignScreen()
        }
    }
}
