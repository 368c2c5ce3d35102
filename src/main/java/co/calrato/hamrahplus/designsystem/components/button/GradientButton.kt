/*
 * Two Compose buttons, one for success actions and one for primary actions, that paint a solid
 * color and a vertical gradient behind a transparent Surface. Both turn `enable` and `isLoading`
 * into one effective enabled flag. That flag chooses the palette colors and is passed to Surface,
 * so taps are blocked while disabled or loading. A Crossfade swaps between a one-line label with a
 * trailing icon and a 24 dp spinner. The primary variant also dims its text when disabled and can
 * show a loading label beside the spinner.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun SuccessGradientButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    icon: @Composable () -> Unit = {},
    shape: Shape = RoundedCornerShape(14.dp),
    isLoading: Boolean = false,
    enable: Boolean = true,
) {
    // Loading counts as disabled: with enable=true and isLoading=true, isEnabled is false, so taps
    // are ignored and the background switches to secondary1 while the spinner shows.
    val isEnabled = enable && !isLoading

    val mainColor = if (isEnabled) AppTheme.palette.success else AppTheme.palette.secondary1
    // Used only as the faint top stop of the gradient, at 20% alpha.
    val shadowColor = AppTheme.palette.onPrimary

    Column(modifier = modifier) {
        // The Surface color is transparent so the drawBehind painting shows through. clip comes
        // before drawBehind, so both rectangles are cut to the given shape.
        Surface(
            onClick = onClick,
            modifier = Modifier
                .clip(shape)
                .drawBehind {
                    // An opaque base comes first, so the translucent top of the gradient blends
                    // over mainColor and not over whatever lies behind the button.
                    drawRect(color = mainColor)
                    // The gradient runs from onPrimary at 20% alpha at the top to full mainColor
                    // at the bottom, which gives a slightly lighter top edge.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                shadowColor.copy(alpha = .2f),
                                mainColor
                            )
                        )
                    )
                }
                .defaultMinSize(minHeight = 52.dp),
            enabled = isEnabled,
            color = Color.Transparent,
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {

                // The lambda parameter shadows the outer isLoading. Each faded frame branches on
                // its own target state, so the outgoing content keeps its old branch during the
                // transition.
                Crossfade(targetState = isLoading) { isLoading ->

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 4.dp,
                            alignment = Alignment.CenterHorizontally
                        )
                    ) {
                        if (isLoading) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp),
                                color = AppTheme.palette.onPrimary)
                        } else {
                            // One line with ellipsis and no soft wrap, so long text is cut off and
                            // the button does not grow past its 52 dp minimum height.
                            Bold14(
                                text = text,
                                color = AppTheme.palette.onPrimary,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1
                            )

                            // Placed after the label with 4 dp spacing. The default empty lambda
                            // emits nothing, so the label stays centered alone.
                            icon()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PrimaryGradientButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    icon: @Composable () -> Unit = {},
    shape: Shape = RoundedCornerShape(14.dp),
    isLoading: Boolean = false,
    loadingText: String? = null,
    enable: Boolean = true,
) {
    val isEnabled = enable && !isLoading

    // Loading or disabled falls back to tertiary2, by the same isEnabled rule as the success
    // button.
    val mainColor = if (isEnabled) AppTheme.palette.primary else AppTheme.palette.tertiary2
    val shadowColor = AppTheme.palette.onPrimary
    // Shared by the label, the loading label and the spinner, so all of them dim together when
    // isEnabled is false.
    val textColor = if (isEnabled) AppTheme.palette.onPrimary else AppTheme.palette.tertiary1

    Column(modifier = modifier) {
        Surface(
            onClick = onClick,
            modifier = Modifier
                .clip(shape)
                .drawBehind {
                    drawRect(color = mainColor)
                    // Unlike the success button, this gradient fades onPrimary from 40% alpha at
                    // the top to fully transparent, leaving a plain mainColor area below the
                    // highlight.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                shadowColor.copy(alpha = .4f),
                                shadowColor.copy(alpha = .0f)
                            )
                        )
                    )
                }
                .defaultMinSize(minHeight = 54.dp),
            enabled = isEnabled,
            color = Color.Transparent,
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {

                Crossfade(targetState = isLoading) { isLoading ->

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 4.dp,
                            alignment = Alignment.CenterHorizontally
                        )
                    ) {
                        if (isLoading) {

                            // With a null loadingText the spinner shows alone. Otherwise the text
                            // and the spinner sit side by side, 4 dp apart and centered as a
                            // group.
                            if (loadingText != null) {
                                Bold14(
                                    text = loadingText,
                                    color = textColor,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1
                                )
                            }

                            CircularProgressIndicator(modifier = Modifier.size(24.dp),
                                color = textColor)

                        } else {
                            Bold14(
                                text = text,
                                color = textColor,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1
                            )
                            icon()
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PrimaryGradientButtonPreview() {
    HamrahPlusTheme {
        PrimaryGradientButton(
            text = "Primary Button",
            onClick = { }
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PrimaryGradientButtonLoadingPreview() {
    HamrahPlusTheme {
        // No loadingText is set here, so only the spinner renders. It uses tertiary1 on tertiary2,
        // because loading makes isEnabled false.
        PrimaryGradientButton(
            text = "Saved",
            onClick = {},
            isLoading = true
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun DisabledPrimaryGradientButtonPreview() {
    HamrahPlusTheme {
        // Shows the disabled colors: tertiary1 text on a tertiary2 background under the fading
        // highlight.
        PrimaryGradientButton(
            text = "Buy now",
            enable = false,
            onClick = { }
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun SuccessGradientButtonPreview() {
    HamrahPlusTheme {
        SuccessGradientButton(
            text = "add to cart",
            onClick = { }
        )
    }
}
