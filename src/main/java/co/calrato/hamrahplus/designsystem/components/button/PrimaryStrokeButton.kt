/*
 * Renders a full-width outlined button whose content crossfades between a centered spinner while
 * loading and a one-line bold label followed by an optional icon. The caller's modifier goes on an
 * outer column, and the button fills that column's width while keeping a minimum height. Loading
 * also disables the button, so clicks are ignored until isLoading turns false again.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette
import co.calrato.hamrahplus.designsystem.utils.or

/**
 * The border default is built from enable alone, not from isLoading, so while loading the border
 * keeps its enabled styling even though the button itself is disabled.
 */
@Composable
fun PrimaryStrokeButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    shape: Shape = RoundedCornerShape(14.dp),
    onClick: () -> Unit,
    enable: Boolean = true,
    icon: @Composable () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 10.dp,
        vertical = 4.dp,
    ),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        contentColor = AppTheme.palette.onPrimary or AppTheme.palette.tertiary3,
        disabledContentColor = sepahDarkPalette.tertiary2,
    ),
    border: BorderStroke =
        ButtonDefaults.outlinedButtonBorder(enable),
    minHeight: Dp = 52.dp
) {
    // The column carries the caller's modifier, so size and padding from outside apply around the
    // button rather than inside its shape.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, enable = true with isLoading = true gives enabled = false, so onClick
        // cannot fire during loading.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight),
            enabled = enable && !isLoading,
            shape = shape,
            colors = colors,
            border = border,
            contentPadding = contentPadding,
        ) {
            // Crossfade animates between the two content states whenever isLoading flips; the
            // label only names the animation for tooling.
            Crossfade(
                targetState = isLoading,
                label = "loading stroke button",
            ) { loadingState ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Spinner takes colors.contentColor directly; the label uses
                    // disabledContentColor when enable is false.
                    if (loadingState) {
                        // At 24.dp the spinner fits inside the default 52.dp minimum height even
                        // after the 4.dp top and bottom content padding, which leaves 44.dp.
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = colors.contentColor,
                        )
                    } else {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Text is kept to one unwrapped line and cut with an ellipsis, so a
                            // long label does not grow the button's height.
                            Bold14(
                                text = text,
                                color = if (enable) colors.contentColor else colors.disabledContentColor,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                            )
                            // The default icon is an empty lambda that emits nothing, so no extra
                            // 4.dp gap follows the label.
                            icon()
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun StrokeButtonPreview() {
    // The theme block is empty, so this preview shows no button content.
    HamrahPlusTheme {
    }
}
