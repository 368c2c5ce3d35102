/*
 * Draws a password strength indicator. The given strength is mapped to a color, an optional label
 * and a level from 0 to 4. Four equal bars are filled up to that level with animated color. A
 * styled caption appears under them when a label exists. Each recomposition recomputes this
 * mapping from the current theme.
 */
package co.calrato.hamrahplus.designsystem.components.password

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Medium10
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun PasswordStrengthMeter(
    strength: PasswordStrength,
    modifier: Modifier = Modifier,
) {
    // NONE maps to level 0 with no label, so every bar stays inactive and the caption is skipped;
    // STRONG reuses the GOOD color and differs only in label and one more filled bar.
    val (color, label, level) = when (strength) {
        PasswordStrength.NONE -> Triple(Color.Transparent, null, 0)
        PasswordStrength.WEAK -> Triple(AppTheme.palette.error, "ضعیف", 1)
        PasswordStrength.MEDIUM -> Triple(AppTheme.palette.primary, "متوسط", 2)
        PasswordStrength.GOOD -> Triple(AppTheme.palette.success, "خوب", 3)
        PasswordStrength.STRONG -> Triple(AppTheme.palette.success, "قوی", 4)
    }

    // Unfilled bars use a different tertiary shade in dark and light themes.
    val inactiveColor = if (AppTheme.isDark) {
        AppTheme.palette.tertiary1
    } else {
        AppTheme.palette.tertiary2
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
    ) {
        // Each bar animates its own color, so a strength change fades bars between the strength
        // color and the inactive color; for MEDIUM, level 2 fills indices 0 and 1 and leaves 2 and
        // 3 inactive.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
            verticalAlignment = Alignment.Top,
        ) {
            // One bar per level; bars up to the current level take the strength color
            repeat(4) { index ->
                val segmentColor by animateColorAsState(
                    targetValue = if (index < level) color else inactiveColor,
                    label = "barColor",
                )
                // Equal weights make the four bars share the row width whatever its size.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(3.dp)
                        .background(segmentColor),
                )
            }
        }

        // Without a label no spacer is added either, so the NONE state takes only the bar height.
        if (label != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // A fixed prefix in a muted color is followed by the label in the same color as the
            // filled bars.
            val text = buildAnnotatedString {
                withStyle(SpanStyle(color = AppTheme.palette.tertiary4)) {
                    append("رعایت نکات: ")
                }
                withStyle(SpanStyle(color = color)) {
                    append(label)
                }
            }
            Medium10(
                text = text,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Preview
@Composable
private fun PasswordStrengthMeterPreview() {
    HamrahPlusTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One meter per enum entry, stacked, to compare every level in one preview.
            PasswordStrength.entries.forEach { strength ->
                PasswordStrengthMeter(strength = strength)
            }
        }
    }
}
