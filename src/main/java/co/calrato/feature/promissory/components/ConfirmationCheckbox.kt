package co.calrato.feature.promissory.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * A checkbox with text containing a clickable part to show information.
 *
 * @param modifier Modifier for the root layout.
 * @param checked Current checked state.
 * @param onCheckedChange Callback when the checkbox is toggled.
 * @param onInfoClick Callback when the info part of the text is clicked.
 */
@Composable
fun ConfirmationCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onInfoClick: () -> Unit
) {
    val text = buildAnnotatedString {
        // The annotation range covers just the first append. The pop() below closes it so the rest
        // of the sentence is not part of the info link.
        pushStringAnnotation(tag = "INFO", annotation = "info")
        withStyle(
            SpanStyle(
                color = AppTheme.palette.primary,
                fontWeight = FontWeight.ExtraBold
            )
        ) {
            // The trailing spaces keep the link visually separate from the plain text that
            // follows.
            append("صحت اطلاعات  ")
        }
        pop()
        // The "info" tag is just an annotation. It doesn't exist in the text itself
        // and won't be visible to the user.
        append("فوق را تایید و پیش‌نویس سفته را با امضای دیجیتال فعال خود، امضا می‌کنم")
    }

    // The row flips the value it was given and does not store it. The checkbox only changes once
    // the caller passes back the new `checked`.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the styled prefix carries the "INFO" tag, so a tap elsewhere in the text finds no
        // annotation and does nothing. The tag string must match the one pushed in the builder.
        ClickableText(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(end = 2.dp),
            style = AppTheme.typography.boldMedium.copy(
                color = AppTheme.palette.tertiary4,
                textDirection = TextDirection.Rtl
            ),
            onClick = { offset ->
                // This block is executed when the user clicks on the text.
                text.getStringAnnotations(tag = "INFO", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { _ ->
                        // The user has clicked on the text annotated with "info".
                        onInfoClick()
                    }
            }
        )

        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.palette.primary,
                uncheckedColor = AppTheme.palette.tertiary4,
                checkmarkColor = AppTheme.palette.absoluteWhite
            )
        )
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    HamrahPlusTheme {
        ConfirmationCheckbox(
            modifier = Modifier.padding(16.dp),
            checked = false,
            onCheckedChange = {},
            onInfoClick = {}
        )
    }
}
