/*
 * Shows the body of a share sheet that lets the user pick one of two formats, or a centered
 * loading indicator in their place. ShareBottomSheetContent picks between the two states from
 * isLoading. When not loading, it stacks an optional error line, a prompt and a row of two
 * SelectionItem tiles, and each tile's click goes straight to the matching caller callback.
 * SelectionItem draws a single bordered square tile with an icon over a caption. The defaults
 * supply the icons and titles from resources, so callers and the preview can omit them.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Medium10
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The icon parameters are drawable resource ids that are later passed to painterResource. The
 * title defaults call stringResource, which works because default arguments of a composable are
 * evaluated in composition. A null errorText means no error line is drawn.
 */
@Composable
fun ShareBottomSheetContent(
    modifier: Modifier = Modifier,
    onLeftItemClick: () -> Unit = {},
    onRightItemClick: () -> Unit = {},
    leftIcon: Int = R.drawable.picture_share,
    rightIcon: Int = R.drawable.share_text,
    leftTitle: String = stringResource(co.calrato.hamrahplus.designsystem.R.string.image),
    rightTitle: String = stringResource(co.calrato.hamrahplus.designsystem.R.string.text),
    isLoading: Boolean = false,
    errorText: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, the prompt, the tiles and any errorText are all hidden. The callbacks
        // cannot fire during that time and an error cannot appear next to the indicator.
        if (!isLoading) {
            errorText?.let {
                Regular12(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.palette.tertiary4,
                    textAlign = TextAlign.Center
                )
            }
            Regular12(
                text = stringResource(co.calrato.hamrahplus.designsystem.R.string.choose_share_format),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AppTheme.palette.tertiary4,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // The two tiles share whatever width is left after 64dp of start padding, 64dp of end
            // padding and 64dp of spacing. For example, if the row is 360dp wide, then 360 - 192 =
            // 168, so each weighted tile is 84dp wide, and aspectRatio makes it 84dp tall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 64.dp, end = 64.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(64.dp),
                verticalAlignment = Alignment.Top,
            ) {
                SelectionItem(
                    title = leftTitle,
                    icon = leftIcon,
                    modifier = Modifier.weight(1f),
                    onClick = onLeftItemClick
                )
                SelectionItem(
                    title = rightTitle,
                    icon = rightIcon,
                    modifier = Modifier.weight(1f),
                    onClick = onRightItemClick
                )
            }
        } else {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                ContainedLoadingIndicator(
                    containerColor = AppTheme.palette.background3,
                    indicatorColor = AppTheme.palette.primary,
                )
            }
        }
    }
}

@Composable
private fun SelectionItem(
    title: String,
    icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters here. clip comes before clickable so the press ripple stays inside
    // the rounded corners. The border is applied before padding so it sits on the outer edge.
    // Padding comes after clickable, so the whole tile, padding included, takes clicks.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(20.dp))
            .border(2.dp, AppTheme.palette.tertiary3, RoundedCornerShape(20.dp))
            .clickable { onClick() }
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified leaves the drawable's own colors untouched. Using title as
            // contentDescription gives accessibility services a label for the icon.
            Icon(
                painter = painterResource(icon),
                contentDescription = title,
                modifier = Modifier.size(50.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.height(2.dp))
            Medium10(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.palette.tertiary3,
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * Renders the default state, not loading and with no error, in both light and dark modes inside
 * HamrahPlusTheme.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    HamrahPlusTheme {
        ShareBottomSheetContent()
    }

}
