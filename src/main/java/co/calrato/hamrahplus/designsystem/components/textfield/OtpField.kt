/*
 * Lets the user enter a numeric one-time code. A BasicTextField keeps the digits in a
 * TextFieldState, limits them to otpCount digits, and draws one square box per digit in place of
 * the raw text. Each box (CharView) gets the whole current text and its own index, and from these
 * shows a digit, a blinking cursor bar or nothing. The box at the next input position is
 * highlighted. A launched effect calls onComplete when the text reaches full length. Callers can
 * pass their own TextFieldState to read or clear the code.
 */
package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.then
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Medium16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette

@Composable
fun OtpField(
    modifier: Modifier = Modifier,
    otpCount: Int = 6,
    onComplete: () -> Unit = {},
    enable: Boolean = true,
    otpFieldState: TextFieldState = rememberTextFieldState()
) {

    val otpLength = otpFieldState.text.length
    // The effect restarts when the length or otpCount changes, so onComplete runs each time the
    // length becomes equal to otpCount. With six digits, typing the sixth calls it, and deleting a
    // digit and typing it again calls it again.
    LaunchedEffect(otpLength, otpCount) {
        if (otpLength == otpCount) onComplete()
    }

    // The maxLength limit runs first and the digit check runs second.
    BasicTextField(
        state = otpFieldState,
        modifier = modifier,
        enabled = enable,
        inputTransformation = InputTransformation.maxLength(otpCount)
            .then(
                remember {
                    // Reject any edit that introduces a non-digit character
                    InputTransformation {
                        // The check covers the whole buffer after the edit. If a paste of "12a" is
                        // made, the entire edit is reverted, not just the letter.
                        if (!asCharSequence().all { it.isDigit() })
                            revertAllChanges()
                    }
                }
            ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        // Only the character boxes are drawn; the inner text field itself is not shown
        decorator = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The number of boxes comes from otpCount, not from the text length. With six
                // boxes and text "123", boxes 0 to 2 show digits, box 3 is highlighted, and boxes
                // 4 and 5 are empty.
                repeat(otpCount) {
                    CharView(
                        Modifier.weight(1f),
                        index = it,
                        text = otpFieldState.text.toString()
                    )
                }
            }

        }
    )
}

@Composable
private fun CharView(modifier: Modifier = Modifier, index: Int, text: String) {

    // A box is focused when its index equals the text length, meaning it is the next slot to fill.
    // Once all otpCount digits are entered, no box matches.
    val isFocused = text.length == index
    // Indices at or past the end of the text give an empty character.
    val char = if (index >= text.length) "" else text[index].toString()
    val selectedColor = AppTheme.palette.primary
    val backgroundColor = AppTheme.palette.background1
    // An unfocused border takes its color from sepahDarkPalette directly, not from the current
    // theme palette.
    val color by animateColorAsState(if (isFocused) selectedColor else sepahDarkPalette.tertiary3)
    val width by animateDpAsState(if (isFocused) 2.dp else 1.dp)
    // Each box runs its own infinite transition. The alpha fades from 1 to 0 over 700 ms and then
    // reverses.
    val cursorAlpha by rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(700, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Box(
        modifier
            .aspectRatio(1f)
            .border(BorderStroke(width, color), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .drawBehind {
                drawRect(backgroundColor)
            }, contentAlignment = Alignment.Center
    ) {
        // A digit takes precedence. The cursor bar appears only in an empty box that is focused.
        if (char.isNotEmpty()) Medium16(
            text = char,
            color = AppTheme.palette.tertiary4,
            textAlign = TextAlign.Center
        )
        else if (isFocused) Box(
            modifier = Modifier
                .width(2.dp)
                .height(16.dp)
                .drawBehind {
                    drawRect(selectedColor.copy(alpha = cursorAlpha))
                }
        )
    }

}

@Preview
@Composable
private fun OtpSheetPreview() {
    // The theme wrapper is needed because CharView reads AppTheme.palette.
    HamrahPlusTheme {
        OtpField()
    }
}
