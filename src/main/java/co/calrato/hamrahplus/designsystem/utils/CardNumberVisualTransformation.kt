/*
 * Formats up to 16 typed characters into groups of four for display, and maps cursor offsets
 * between raw and formatted text by counting the separators passed.
 */
package co.calrato.hamrahplus.designsystem.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

fun cardNumberVisualTransformation(separator: String = "-"): VisualTransformation {
    return VisualTransformation { text ->
        val originalText = text.text.take(16)
        val formattedText = buildString {
            originalText.forEachIndexed { index, char ->
                append(char)
                // "12345678" becomes "1234-5678"; no separator is added after the final character.
                if ((index + 1) % 4 == 0 && index != originalText.lastIndex) {
                    append(separator)
                }
            }
        }

        TransformedText(
            text = AnnotatedString(formattedText),
            offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    val extraChars = offset / 4
                    // No separator follows the last group, so stay within the formatted text
                    return (offset + extraChars).coerceAtMost(formattedText.length)
                }

                override fun transformedToOriginal(offset: Int): Int {
                    // With a one-character separator, every five formatted positions hold one
                    // separator: offset 5 maps back to 4, and offset 19 maps back to 16.
                    val extraChars = offset / 5
                    return offset - extraChars
                }
            }
        )
    }
}
