/*
 * Shows a modal confirmation dialog for blocking a card, plus a preview that renders it with a
 * stubbed image loader. The dialog stacks a close button, an illustration loaded through Coil, the
 * card number in a tinted pill, a title, a description and two equal-width buttons. It keeps no
 * state of its own, so dismissal, acceptance and the loading indicator are all driven by the
 * caller's callbacks and flag. The preview installs an image handler through a composition local
 * before composing the dialog, so the illustration resolves to a flat colour.
 */
package co.calrato.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Medium16
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

import coil3.ColorImage
import coil3.Image
import coil3.annotation.ExperimentalCoilApi
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult

/**
 * The default cardNumber is a fully masked placeholder, and the text is shown exactly as passed,
 * so callers supply the formatted number. onDismissRequest serves the close icon, the discard
 * button and the dialog's own outside-tap or back dismissal, so all three paths behave the same.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockCardDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = { },
    cardNumber: String = "**** - **** - **** - ****",
    onAccept: () -> Unit = { },
    blockingCardLoading: Boolean = false,
) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Alignment.End overrides the column's centred alignment for this child only, pinning
            // the close button to the trailing edge, which flips in right-to-left layouts.
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .align(Alignment.End)
            ) {
                Icon(
                    painter = painterResource(id = co.calrato.deposits.R.drawable.ic_close),
                    contentDescription = "back",
                )
            }

            // The context is read here because ImageRequest.Builder needs it, and LocalContext can
            // only be read during composition.
            val context = LocalContext.current

            // The illustration is loaded asynchronously from a raw resource at a fixed 143dp
            // width. The padding is applied after the width, so the 20dp bottom gap sits inside
            // that box.
            AsyncImage(
                model = ImageRequest.Builder(context = context)
                    .data(R.raw.img_blocking_card)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .width(143.dp)
                    .padding(
                        bottom = 20.dp
                    )
            )

            // Modifier order matters here: clip, then background, then padding. This order makes
            // the 15%-alpha tint fill the rounded shape with the padding inside it. Moving padding
            // before background would tint only the text bounds.
            Bold14(
                cardNumber, modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        AppTheme.palette.primary.copy(
                            alpha = 0.15f
                        )
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp), color = AppTheme.palette.primary
            )
            Medium16(
                stringResource(id = co.calrato.deposits.R.string.block_card_confirmation),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                color = AppTheme.palette.tertiary4,
            )

            Regular12(
                stringResource(id = co.calrato.deposits.R.string.block_card_confirmation_desc),
                modifier = Modifier
                    .fillMaxWidth(), color = AppTheme.palette.tertiary4
            )
            // Both buttons take weight(1f), so they split the row's width equally after the 8dp
            // gap. The fixed 48dp height keeps them level while the primary button shows its
            // loading state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26.dp, bottom = 30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Accepting does not dismiss the dialog; the caller decides when to stop showing
                // it. blockingCardLoading is passed straight through to the button.
                PrimaryButton(
                    text = stringResource(id = co.calrato.deposits.R.string.block_card_apply),
                    onClick = onAccept,
                    modifier = Modifier
                        .height(48.dp)
                        .weight(1f),
                    isLoading = blockingCardLoading
                )

                SecondaryButton(
                    text = stringResource(id = co.calrato.deposits.R.string.block_card_discard),
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .height(48.dp)
                        .weight(1f),
                    shape = RoundedCornerShape(10.dp),
                )
            }
        }
    }
}


@OptIn(ExperimentalCoilApi::class)
@Preview
@Composable
private fun BlockCardDialogPreview() {
    // The handler ignores the request's data and returns a success state with a dark-grey
    // ColorImage, so the preview never loads the raw resource.
    val state = AsyncImagePreviewHandler { _, request ->
        val image: Image = ColorImage(Color.DarkGray.toArgb())
        AsyncImagePainter.State.Success(
            image.asPainter(request.context),
            SuccessResult(image, request)
        )
    }
    // Providing the handler around BlockCardDialog makes AsyncImage use it in preview mode. The
    // dialog itself is composed with all default arguments.
    CompositionLocalProvider(LocalAsyncImagePreviewHandler provides state) {
        BlockCardDialog()
    }
}
