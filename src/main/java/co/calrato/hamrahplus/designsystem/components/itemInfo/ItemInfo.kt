/*
 * Two Compose building blocks that show a value row above a key label, with an optional divider
 * underneath, plus three previews. ItemInfo can put a drawable before the value, loaded through
 * Coil's AsyncImage with a crossfade, and can top-align the row for wrapped values.
 * ItemInfoWithIcon instead paints a tinted Icon whose size the caller sets. In both, the value row
 * is clickable only when onValueClick is non-null. The key is always drawn in tertiary3 and the
 * divider in tertiary2.
 */
package co.calrato.hamrahplus.designsystem.components.itemInfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * Lays out the value first, then the key below it. The image's own click handler, onImageClick,
 * only has an effect when imageRes is non-null. betweenTextPadding adds vertical padding around
 * the value text and defaults to none.
 */
@Composable
fun ItemInfo(
    modifier: Modifier = Modifier,
    key: String,
    value: String,
    @DrawableRes imageRes: Int? = null,
    showSpacer: Boolean = false,
    onImageClick: () -> Unit = {},
    valueTextColor: Color = AppTheme.palette.tertiary4,
    onValueClick: (() -> Unit)? = null,
    isMultiLine: Boolean = false,
    betweenTextPadding: Dp? = null,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = if (isMultiLine) Alignment.Top else Alignment.CenterVertically,
        ) {
            // clip comes before clickable so the ripple stays inside the 8dp rounded corners. When
            // onValueClick is null, enabled is false, so there is no ripple or click action, and
            // the empty lambda only fills the non-null onClick parameter.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        enabled = onValueClick != null,
                        onClick = onValueClick ?: {},
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                imageRes?.let {
                    // The context is read only inside the let block, so it is read only when an
                    // image is actually requested.
                    val context = LocalContext.current
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(it)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = 8.dp)
                            .clickable(
                                onClick = onImageClick,
                            ),
                        contentScale = ContentScale.Fit,
                        filterQuality = FilterQuality.Medium,
                    )
                }

                // The two branches differ only in the explicit TextAlign.Start, which sets how
                // wrapped lines of a multi-line value align.
                if (isMultiLine) {
                    Regular12(
                        text = value,
                        modifier = Modifier
                            .padding(
                                horizontal = 8.dp,
                            )
                            .padding(
                                vertical = betweenTextPadding ?: 0.dp,
                            ),
                        color = valueTextColor,
                        textAlign = TextAlign.Start,
                    )

                } else {

                    Regular12(
                        text = value,
                        modifier = Modifier
                            .padding(
                                horizontal = 8.dp,
                            )
                            .padding(
                                vertical = betweenTextPadding ?: 0.dp,
                            ),
                        color = valueTextColor,
                    )

                }
            }

        }

        // softWrap is false and maxLines is 1, so a long key is cut off on a single line instead
        // of pushing the layout taller.
        Regular12(
            text = key,
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                )
            ,
            color = AppTheme.palette.tertiary3,
            softWrap = false,
            maxLines = 1,
        )


        // The divider is 1dp high and spans the full width. It sits below the key, so it separates
        // this entry from the next one.
        if (showSpacer) {
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = AppTheme.palette.tertiary2,
            )
        }
    }
}


/**
 * Here modifier has no default and must be passed. betweenTextPadding replaces the row's default
 * 4dp vertical padding rather than padding the value text.
 */
@Composable
fun ItemInfoWithIcon(
    modifier: Modifier,
    key: String,
    value: String,
    @DrawableRes iconRes: Int? = null,
    iconSize : Dp = 24.dp,
    rowHeight: Dp = 24.dp,
    showSpacer: Boolean = false,
    valueTextColor: Color = AppTheme.palette.tertiary4,
    imageTintColor: Color = AppTheme.palette.tertiary4,
    onValueClick: (() -> Unit)? = null,
    betweenTextPadding: Dp? = null
) {

    Column(modifier = modifier ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = betweenTextPadding ?: 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Here the padding comes after clickable, so the 8dp horizontal inset is part of the
            // touch and ripple area. spacedBy puts 4dp between the icon and the value and centers
            // them as a group.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        enabled = onValueClick != null,
                        onClick = onValueClick ?: {},
                    )
                    .padding(horizontal =  8.dp)
                ,
                horizontalArrangement = Arrangement.spacedBy(4.dp , Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                iconRes?.let {

                    // The icon is loaded synchronously at iconSize and tinted, unlike the
                    // asynchronous image in ItemInfo.
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = imageTintColor
                    )
                }
                Regular12(
                    text = value,
                    color = valueTextColor,
                )

            }
        }

        // Unlike in ItemInfo, the key has no line limit and can wrap. The Column's
        // CenterHorizontally setting centers it under the value row.
        Regular12(
            text = key,
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                )
            ,
            color = AppTheme.palette.tertiary3,
        )

        if (showSpacer) {
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = AppTheme.palette.tertiary2,
            )
        }
    }
}


/**
 * Shows the plain single-line form: no image, a divider below, and the default value color.
 */
@Preview
@Composable
private fun ItemInfoPreview() {
    HamrahPlusTheme {
        ItemInfo(
            key = stringResource(R.string.amount),
            value = "30000 ریال",
            showSpacer = true,
        )
    }
}

/**
 * Exercises the multi-line path with an async image and primary1 for the value color.
 */
@Preview
@Composable
private fun ItemInfoMultiLinePreview() {
    HamrahPlusTheme {
        ItemInfo(
            key = stringResource(R.string.amount),
            value = "3.0",
            imageRes = R.drawable.improve_data_fav,
            showSpacer = true,
            isMultiLine = true,
            valueTextColor =  AppTheme.palette.primary1
        )
    }
}

/**
 * Shows the icon variant with the default 24dp icon size and the default tint.
 */
@Preview
@Composable
private fun ItemInfoWithIconPreview() {
    HamrahPlusTheme {
        ItemInfoWithIcon(
            modifier = Modifier,
            key = stringResource(R.string.amount),
            value = "3.0",
            iconRes = R.drawable.improve_data_fav,
            showSpacer = true,
            valueTextColor =  AppTheme.palette.primary1
        )
    }
}
