/*
 * Draws an outlined OTP button whose label, colors and enabled state follow an OtpButtonState,
 * with a looping segment running along the border. A two-second infinite transition drives a
 * progress value from 0 to 1. A Canvas stacked over the button turns that progress into a slice of
 * a rounded-rectangle path on each frame. Border and text colors animate when the state changes,
 * and getLabel picks the string, showing the seconds left as minutes and seconds. The caller owns
 * the state and the countdown value and passes both in.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun OtpButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    otpButtonState: OtpButtonState = OtpButtonState.CountingDown,
    resendSecondsLeft: Int = 0
) {
    // The transition keeps running in every state; only the drawing at the end of the Canvas block
    // is limited to CountingDown.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // progress rises linearly from 0 to 1 over 2000 ms and then jumps back to 0, so the segment
    // makes one full lap every two seconds.
    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing
            ),
        ),
        label = ""
    )

    val borderColor by animateColorAsState(
        targetValue = when(otpButtonState) {
            // Resend and CountingDown share one border color; only RequestOtp uses the primary
            // color.
            OtpButtonState.Resend, OtpButtonState.CountingDown -> AppTheme.palette.tertiary3
            OtpButtonState.RequestOtp -> AppTheme.palette.primary
        }
    )

    // Every state except RequestOtp, including Resend, uses the fixed color; the moving segment is
    // drawn in this same color.
    val textColor by animateColorAsState(
        targetValue = when(otpButtonState) {
            OtpButtonState.RequestOtp -> AppTheme.palette.primary
            else -> Color(0xff00df80)
        }
    )

    // The outer box is at least the outlined text field's minimum size, while the inner box fixes
    // the drawn height at 54dp.
    Box(
        modifier = modifier
            .defaultMinSize(
                minWidth = OutlinedTextFieldDefaults.MinWidth,
                minHeight = OutlinedTextFieldDefaults.MinHeight,
            )
        , contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
            , contentAlignment = Alignment.Center
        ) {
            // The button is disabled only in CountingDown, so onClick can fire only in RequestOtp
            // and Resend.
            PrimaryStrokeButton(
                modifier = Modifier.fillMaxSize(),
                text = getLabel(otpButtonState, resendSecondsLeft),
                shape = RoundedCornerShape(12.dp),
                onClick = onClick,
                enable = otpButtonState != OtpButtonState.CountingDown,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = textColor
                ),
                border = BorderStroke(width = 1.dp, borderColor),
                minHeight = 54.dp,
            )
            // While counting down, a segment a quarter of the border long runs around the button outline
            Canvas(modifier = Modifier.fillMaxSize()) {
                // The path is inset by half the 4dp stroke so the stroke is not clipped at the
                // canvas edges.
                val strokeWidth = 4.dp.toPx()
                val halfStrokeWidth = strokeWidth / 2
                val borderRadius = 12.dp.toPx()
                // The corner radius shrinks by the same inset so the segment follows the button's
                // 12dp corners.
                val effectRadius = borderRadius - halfStrokeWidth

                val path = Path().apply {
                    addRoundRect(
                        RoundRect(
                            rect = Rect(
                                left = halfStrokeWidth,
                                top = halfStrokeWidth,
                                right = size.width - halfStrokeWidth,
                                bottom = size.height - halfStrokeWidth
                            ),
                            cornerRadius = CornerRadius(effectRadius)
                        )
                    )
                }

                val pathMeasure = PathMeasure()
                // With forceClosed set to true, the measured length includes the closing edge, so
                // the segment can travel around the whole loop.
                pathMeasure.setPath(path, true)
                val totalLength = pathMeasure.length

                // For example, with a totalLength of 400 and a progress of 0.9, start is 360 and
                // end is 460.
                val start = progress * totalLength
                val effectLength = totalLength * 0.25f
                val end = start + effectLength

                val partialPath = Path()

                // In that example end passes totalLength, so the segment from 360 to 400 is taken
                // and the segment from 0 to 60 is appended, wrapping the segment past the path's
                // start point.
                if (end <= totalLength) {
                    pathMeasure.getSegment(start, end, partialPath, true)
                } else {
                    pathMeasure.getSegment(start, totalLength, partialPath, true)
                    val remainingLength = end - totalLength
                    val tempPath = Path()
                    pathMeasure.getSegment(0f, remainingLength, tempPath, true)
                    partialPath.addPath(tempPath)
                }

                // The path is measured on every frame, but it is only drawn while counting down.
                if(otpButtonState == OtpButtonState.CountingDown) drawPath(
                    path = partialPath,
                    color = textColor,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }
        }
    }
}

@Composable
private fun getLabel(state: OtpButtonState, secondsLeft: Int): String =
    when(state) {
        // Integer division splits the seconds, so 125 becomes 2 minutes and 5 seconds.
        OtpButtonState.CountingDown -> stringResource(id = R.string.otp_resend_timer, secondsLeft / 60, secondsLeft % 60)
        OtpButtonState.RequestOtp -> stringResource(id = R.string.otp_request)
        OtpButtonState.Resend -> stringResource(id = R.string.otp_resend)
    }

@Preview(showSystemUi = true)
@Composable
fun OtpButtonPreview() = HamrahPlusTheme {
    // The preview uses the defaults, which is CountingDown with 0 seconds left.
    OtpButton()
}
