/*
 * Shows the introductory eKYC card, with an illustration, a description, a heading, four
 * icon-and-text rows and an info note, plus a start button laid over the bottom of the screen. The
 * screen holds no state: the only action, the button click, goes straight to the caller's
 * onStartClick. RowItem draws each list row, and Preview renders the screen inside the app theme
 * with default arguments.
 */
package co.calrato.feature.digitalsignature.ekyc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.feature.digitalsignature.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Medium14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppDimens
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun EkycInitialDetailScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onStartClick: () -> Unit = {},
) {
    // The Box stacks its children, so the button can sit over the card's bottom edge. The caller's
    // padding is applied first, then the 16dp side inset.
    Box(
        modifier = modifier
            .padding(contentPaddingValues)
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The card gets zero inner padding, so all spacing inside it comes from the Spacers and
        // the row insets.
        CardContainer(
            contentPadding = PaddingValues(0.dp),
            content = {
                Column(
                    modifier = Modifier
                        .padding(bottom = AppDimens.buttonSize)
                        .verticalScroll(state = rememberScrollState())
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // A null contentDescription marks the image as decorative, so accessibility
                    // services skip it.
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        painter = painterResource(id = R.drawable.im_ekyc),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Medium14(text = stringResource(id = R.string.ekyc_desc))
                    Spacer(modifier = Modifier.height(48.dp))
                    Medium14(text = stringResource(id = R.string.ekyc_items))
                    Spacer(modifier = Modifier.height(12.dp))
                    // Only the first row uses the check icon; the other three use the dot icon.
                    RowItem(
                        imageRes = R.drawable.ic_chek,
                        textRes = R.string.ekyc_item_1
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    RowItem(
                        imageRes = R.drawable.ic_dot,
                        textRes = R.string.ekyc_item_2
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    RowItem(
                        imageRes = R.drawable.ic_dot,
                        textRes = R.string.ekyc_item_3
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    RowItem(
                        imageRes = R.drawable.ic_dot,
                        textRes = R.string.ekyc_item_4
                    )
                    Spacer(modifier = Modifier.height(48.dp))
                    Medium14(text = stringResource(id = R.string.ekyc_info))
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        )
        // Aligned BottomCenter within the Box, the button stays fixed while the card content
        // scrolls.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = stringResource(id = R.string.start),
            onClick = onStartClick::invoke
        )
    }
}

/**
 * Draws one list row: the text, a 12dp gap, then a 24dp icon tinted with the primary palette
 * colour.
 */
@Composable
fun RowItem(
    modifier: Modifier = Modifier,
    imageRes: Int,
    textRes: Int,
) {
    // Arrangement.End pushes the text-and-icon pair to the row's end, inside a 33dp inset on each
    // side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 33.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f, fill = false) lets long text shrink and wrap instead of pushing the icon out,
        // but short text does not stretch, so the pair stays together at the end.
        Regular12(
            modifier = Modifier.weight(1f, fill = false),
            text = stringResource(id = textRes),
            color = AppTheme.palette.tertiary5
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The icon is decorative, with no content description.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = imageRes),
            contentDescription = null,
            tint = AppTheme.palette.primary
        )
    }
}

/**
 * Renders the screen with default padding and a no-op start callback.
 */
@Preview
@Composable
private fun Preview() {
    HamrahPlusTheme{
        EkycInitialDetailScreen()
    }
}
